package downloads

import download.NetworkFileDownloader
import java.io.File

/** [NetworkFileDownloader.download] in the compiled form that passes the receiver first. */
object FileDownloader {
    /**
     * Downloads [url] to [fileName] + [extension] in the downloader's folder. [defaults] is the
     * compiled call's mask of defaulted arguments; the ones it names are all passed here.
     */
    fun download(client: NetworkFileDownloader, url: String, fileName: String, extension: String, defaults: Int): File =
        client.download(url, fileName, extension)
}
