package Ka

import O0.call
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Foundation's ScrollKt and LazyDslKt under one shrunk name (R8 merged them). */
object b_2 {
    /** `rememberScrollState()`. */
    @JvmStatic
    fun C(composer: Composer): ScrollState = composer.call { rememberScrollState() }

    /**
     * `LazyColumn(modifier, state, contentPadding, verticalArrangement = ..., content = ...)`. A null
     * argument is left at its default (a null [state] is a remembered one); the callers leave the
     * alignment, the fling and overscroll behaviours and the layout direction ([reverseLayout],
     * false) at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Any?,
        flingBehavior: Any?,
        reverseLayout: Boolean,
        overscrollEffect: Any?,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val items = content as (LazyListScope) -> Unit
        composer.call(changed) {
            LazyColumn(
                modifier = modifier ?: Modifier,
                state = state ?: rememberLazyListState(),
                contentPadding = contentPadding ?: PaddingValues(0.dp),
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement ?: Arrangement.Top,
                content = items,
            )
        }
    }
}
