package W0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

/** The runtime's ComposableLambdaKt under its shrunk name. */
object e_2 {
    /** `rememberComposableLambda(key, true, block)`: a tracked lambda kept in the composition. */
    @JvmStatic
    fun e(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /**
     * `rememberComposableLambda(key, true, block)`, called from a composable, typed as the slot it
     * fills (a composable lambda is, once compiled, such a function object).
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> e(key: Int, block: Any): T = rememberComposableLambda(key, true, block) as T
}
