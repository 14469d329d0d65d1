package download

import app.remoteconfig.RemoteConfigValues
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

/**
 * The local copy of the file whose URL remote config holds under [key] (`face_swap_data`, ...).
 * The copy keeps the URL's own file name in the files dir and, once there, is used without
 * downloading it again, so a new version of the data needs a new file name in the URL. Throws
 * IOException when no URL is set or the download leaves no file, so the caller can fall back to
 * what it bundles.
 */
suspend fun NetworkFileDownloader.remoteConfigFile(key: String): File {
    val url = RemoteConfigValues.getInstance().getString(key)
    if (url.isBlank()) {
        throw IOException("remote config has no $key")
    }
    // ".../o/public%2Fface_swap.json?alt=media" is kept as "face_swap.json".
    val name = URLDecoder.decode(url, "UTF-8").split("/").last().split("?").first()
    if (name.isEmpty()) {
        throw IOException("$key names no file: $url")
    }
    val file = File(context.filesDir, name)
    if (!file.exists()) {
        // Interruptible, so a caller's timeout stops a slow download instead of waiting for it.
        runInterruptible(Dispatchers.IO) { download(file, url) }
        if (!file.exists()) {
            throw IOException("can not download to ${file.path}")
        }
    }
    return file
}
