package app.art.ui

// The middle step of PagerScrollSuspend.kt, moved as it was: ScrollHolder and its scroller's
// scrollToIndex exist nowhere. Out of the build (README).

suspend fun ScrollHolder.scrollScrollHolderToPage(page: Int) {
    scroller.scrollToIndex(page)
}
