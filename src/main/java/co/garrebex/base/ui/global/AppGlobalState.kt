package co.garrebex.base.ui.global

/**
 * The app-wide state the other face-swap version's template pager reads: it asks for each page's
 * image ahead of showing it.
 */
interface AppGlobalState {
    /** Starts loading [url] so the page's image is ready when shown. */
    fun preloadImage(url: String)
}
