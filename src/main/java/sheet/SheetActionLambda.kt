package sheet

import androidx.compose.foundation.pager.PagerState

/**
 * The home sheet's confirm action (kind 4): closes the sheet with [onDismiss], then hands
 * [onSelect] the key of [items] at [pagerState]'s page (the map's order is the pages' order).
 */
class SheetActionLambda(
    private val onDismiss: Function0<*>,
    private val onSelect: Function1<*, *>,
    private val items: Map<*, *>,
    private val pagerState: PagerState,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        @Suppress("UNCHECKED_CAST")
        (onSelect as (Any?) -> Any?)(items.keys.toList()[pagerState.currentPage])
    }
}
