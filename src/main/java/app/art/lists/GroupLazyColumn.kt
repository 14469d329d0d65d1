/*
 * A thin pass-through to Compose's LazyColumn: each argument goes on unchanged, and the default
 * list state is remembered at this call site, so the scroll position survives recomposition.
 */
package app.art.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The prompt builder's column of phrase groups: a `LazyColumn`. */
@Composable
fun GroupLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit,
) {
    // Only these four arguments are passed on; content padding, alignment and fling behaviour keep
    // the library's defaults.
    LazyColumn(modifier = modifier, state = state, verticalArrangement = verticalArrangement, content = content)
}
