package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Composable lambdas made by hand (`rememberComposableLambda`), W0.e_2 under its shrunk name. */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda = W0.e_2.e(key, composer, block)
}
