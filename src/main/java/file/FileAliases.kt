package file

/*
 * The AI editor imports the download classes under this package name; they are the same classes.
 */

/** The app's file store, [download.AppFileStore]. */
typealias AppFileStore = download.AppFileStore

/** The app's file downloader, [download.NetworkFileDownloader]. */
typealias NetworkFileDownloader = download.NetworkFileDownloader
