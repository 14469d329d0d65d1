package n5

/*
 * The shrunk package name under which the result screens import the download classes; they are
 * the same classes.
 */

/** The app's file writer, [download.FileWriter]. */
typealias FileWriter = download.FileWriter

/** The app's file downloader, [download.NetworkFileDownloader]. */
typealias NetworkFileDownloader = download.NetworkFileDownloader
