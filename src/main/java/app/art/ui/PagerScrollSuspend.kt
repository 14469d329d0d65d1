@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.art.ui

// The caller (SelectionResetEffect's pager step) passes Compose's LazyListState.
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListState as PagerState
// Compose's PagerState: the step below is the body of its scrollToPage(page, 0f).
import androidx.compose.foundation.pager.PagerState as ArtStyleState

suspend fun PagerState.scrollPagerToPage(page: Int) {
    this.scrollToItem(page)
}

suspend fun ArtStyleState.applyArtStyleToPage(page: Int) {
    // Waits for layout before snapping, so the target page is known.
    awaitLayoutModifier.waitForFirstLayout()
    val offsetFraction: Double = 0.0
    // The offset is fixed at 0.0, so this check never throws.
    if (!(-0.5 <= offsetFraction) || !(offsetFraction <= 0.5)) {
        throw IllegalArgumentException(
            "pageOffsetFraction " + 0.0 + " is not within the range -0.5 to 0.5"
        )
    }
    // PagerState's own coerceInPageRange is private; this is its body.
    snapToItem(if (pageCount > 0) page.coerceIn(0, pageCount - 1) else 0, 0.0f, true)
}
