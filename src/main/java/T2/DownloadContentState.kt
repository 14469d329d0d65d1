package T2

/**
 * State of the result screen's download bar in DownloadViewModel. The bar keeps nothing there:
 * each save reports back through its own callback.
 */
class DownloadContentState
