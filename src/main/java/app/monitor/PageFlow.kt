@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListAnimateScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateScrollScope

/**
 * A later foundation's `LazyLayoutScrollScope(state, scrollScope)`: [state]'s animated-scroll
 * scope inside a scroll that [scrollScope] already runs. [kind] is the merged lambda's case (0).
 */
@OptIn(ExperimentalFoundationApi::class)
class PageFlow(
    private val scrollScope: ScrollScope,
    state: LazyListState,
    kind: Int,
) : LazyLayoutAnimateScrollScope by LazyListAnimateScrollScope(state) {
    // The caller already holds the list's scroll, so the steps run in it rather than in a new one
    // (a nested scroll would cancel the one under way).
    override suspend fun scroll(block: suspend ScrollScope.() -> Unit) = scrollScope.block()
}
