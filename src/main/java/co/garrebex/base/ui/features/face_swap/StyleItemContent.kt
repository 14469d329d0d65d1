/*
 * Builds item-content lambdas for two lazy grids: face swap style cells and bookmark cells. Each
 * lambda reads its element by index, so the caller's item count must match the list size. A style
 * counts as locked when its id, turned into a string, is missing from freeStyleIds and the user is
 * not premium. The same test sets both the crown and the flag passed to onStyleClick. Tapping a
 * bookmark first records it in selectedBookmark and then hands it to onBookmarkClick from a
 * coroutine.
 */
package co.garrebex.base.ui.features.face_swap

import co.garrebex.base.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.saved.SavedScreenUtils
import co.garrebex.base.data.bookmark.Bookmark
import co.garrebex.base.data.galberio.GalbeRioStyle
import com.google.android.gms.internal.measurement.h2_2
import app.art.ui.AssetImage
import common.RemoteImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppTypography

/**
 * Grid cell of a face swap style: the thumbnail, a text badge for labeled styles
 * and a crown for styles that are neither free nor unlocked by premium.
 */
internal fun styleItemContent(
    styles: List<GalbeRioStyle>,
    labeledStyleIds: List<String>,
    freeStyleIds: List<String>,
    onStyleClick: (GalbeRioStyle, Boolean) -> Unit,
    isPremium: Boolean,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val style = styles[index]
    val isLabeled = labeledStyleIds.contains(style.id.toString())
    val isFree = freeStyleIds.contains(style.id.toString())
    Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
        // The thumbnail fills the square cell and is cropped to the card shape. A tap reports the
        // style and the locked flag. For example, an id absent from freeStyleIds with isPremium
        // false gives onStyleClick(style, true).
        RemoteImage(
            style.getShowThumbnailUrl(),
            h2_2.g(
                3,
                { onStyleClick(style, !isFree && !isPremium) },
                Modifier.fillMaxSize().clip(GalbeRioShapes.cardShape),
                false,
            ),
            ContentScale.Crop,
        )
        // The row is drawn after the image inside the Box, so the badges sit on top of the
        // thumbnail's top-left corner.
        Row(
            Modifier.align(Alignment.TopStart).padding(start = 6.dp, top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label badge does not depend on the lock state, so one style can show both the
            // badge and the crown.
            if (isLabeled) {
                // RoundedCornerShape(100) rounds the corners fully into a pill, and the shadow
                // clips to that shape.
                Text(
                    stringResource(R.string.label_new),
                    Modifier.shadow(5.dp, RoundedCornerShape(100), true).padding(2.dp),
                    style = AppTypography.titleSmall.copy(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.ExtraBold,
                    ),
                )
            }
            // This uses the same condition as the click flag, so the crown shows exactly when a
            // tap reports the style as locked.
            if (!isFree && !isPremium) {
                // The crown icon is loaded from the app's assets by its path.
                AssetImage("images/ic_king.png", Modifier.size(18.dp))
            }
        }
    }
}

/** Staggered grid cell of a bookmark. */
internal fun bookmarkItemContent(
    bookmarks: List<Bookmark>,
    isPremium: Boolean,
    onBookmarkClick: (Bookmark) -> Unit,
    scope: CoroutineScope,
    selectedBookmark: MutableState<Bookmark?>,
): @Composable LazyStaggeredGridItemScope.(Int) -> Unit = { index ->
    val bookmark = bookmarks[index]
    SavedScreenUtils.bookmarkItem(
        Modifier,
        bookmark,
        isPremium,
        {
            // The selection is stored in the click itself, before the coroutine starts, so the
            // state is already set even though the callback runs later.
            selectedBookmark.value = bookmark
            // onBookmarkClick runs in a coroutine on the given scope, not inside the click. If
            // that scope is cancelled first, the callback does not run.
            scope.launch { onBookmarkClick(bookmark) }
        },
    )
}
