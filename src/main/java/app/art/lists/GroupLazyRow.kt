/*
 * A thin pass-through to Compose's LazyRow: each argument goes on unchanged, and the default list
 * state is remembered at this call site.
 */
package app.art.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The prompt builder's row of group tabs: a `LazyRow`. */
@Composable
fun GroupLazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) {
    // A caller that passes its own state can scroll the tabs, for example to the selected group.
    // With the default state, the scroll position stays private to this composable.
    LazyRow(modifier = modifier, state = state, horizontalArrangement = horizontalArrangement, content = content)
}
