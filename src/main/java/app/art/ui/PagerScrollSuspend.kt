package app.art.ui

import app.monitor.PagerState

suspend fun PagerState.scrollPagerToPage(page: Int) {
    this.scrollToItem(page)
}

suspend fun ScrollHolder.scrollScrollHolderToPage(page: Int) {
    scroller.scrollToIndex(page)
}

suspend fun ArtStyleState.applyArtStyleToPage(page: Int) {
    // Waits for layout before snapping, so the target page is known.
    layoutBarrier.await()
    val offsetFraction: Double = 0.0
    // The offset is fixed at 0.0, so this check never throws.
    if (!(-0.5 <= offsetFraction) || !(offsetFraction <= 0.5)) {
        Require.throwIllegalArgument(
            "pageOffsetFraction " + 0.0 + " is not within the range -0.5 to 0.5"
        )
    }
    snapToPage(this.coercePage(page), 0.0f, true)
}
