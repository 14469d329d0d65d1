/*
 * Shows a category title above a two-column staggered grid of its templates. Each cell is a
 * StyleItem with StyleBadges laid over it. The lock state is worked out once per item from the
 * premium flag and the free ids. It then goes both to the badges and to the tap callback, so the
 * caller decides what tapping a locked template does.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.garrebex.base.data.galberio.GalbeRioStyle
import theme.appTypography

/**
 * All templates of one category ([title]) in a two-column grid, as the "See all" sheet shows
 * them. [onSelectItem] gets the template and whether it is locked for this user.
 */
@Composable
fun RenderPromptGroups(
    title: String,
    isPremiumUser: Boolean,
    styles: List<GalbeRioStyle>?,
    newIds: List<Long>,
    freeIds: List<Long>,
    onSelectItem: (GalbeRioStyle, Boolean) -> Unit,
) {
    Text(
        title,
        Modifier.fillMaxWidth().padding(16.dp),
        style = appTypography().title.copy(fontWeight = FontWeight.Bold),
    )
    // navigationBarsPadding keeps the last row above the system navigation bar. There is a 16 dp
    // margin around the grid and 12 dp between cells in both directions.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        modifier = Modifier.navigationBarsPadding().fillMaxWidth(),
        contentPadding = PaddingValues(16.dp),
        verticalItemSpacing = 12.dp,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A null list becomes empty, so the grid shows no cells while the title still appears.
        items(styles.orEmpty()) { style ->
            val isLocked = style.isLocked(isPremiumUser, freeIds)
            Box {
                StyleItem(style) { onSelectItem(style, isLocked) }
                // Placed after the item in the Box, so the badges draw over it. The new flag is
                // membership in newIds: for example, id 42 with newIds [42] is marked new.
                StyleBadges(style.id in newIds, isLocked)
            }
        }
    }
}
