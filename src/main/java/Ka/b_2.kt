package Ka

import O0.call
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Foundation's ScrollKt (and LazyDslKt, merged into it) under its shrunk name. */
object b_2 {
    /** `rememberScrollState()`. */
    @JvmStatic
    fun C(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /**
     * `LazyColumn(modifier) { content }` (foundation's LazyDslKt, merged into this class), emitted
     * in [composer]; the callers leave the other arguments at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?,
        state: Any?,
        contentPadding: Any?,
        reverseLayout: Any?,
        verticalArrangement: Any?,
        horizontalAlignment: Any?,
        userScrollEnabled: Boolean,
        flingBehavior: Any?,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val items = content as (LazyListScope) -> Unit
        composer.call(changed) { LazyColumn(modifier ?: Modifier) { items(this) } }
    }
}
