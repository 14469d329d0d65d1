package download

import android.content.Context
import app.camera.CrashReporter
import app.remoteconfig.RemoteConfigValues
import co.garrebex.base.data.api.model.art.ArtStyle
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import serialization.AppJson

/**
 * Fetches files over HTTP with the plain client (no user-agent or auth headers) and hands the
 * bytes to [fileWriter]. Every call blocks its thread, so callers run it off the main thread.
 */
class NetworkFileDownloader(
    val context: Context,
    private val okHttpClient: OkHttpClient,
    private val fileWriter: FileWriter,
) {
    /**
     * Downloads [url] to [fileName] + [extension] in the file writer's folder, replacing an older
     * copy, and returns the file. The default name comes from the URL, so one URL always lands in
     * one file. Throws IOException when the request fails or the server answers with an error.
     */
    fun download(url: String, fileName: String = nameFor(url), extension: String = ""): File =
        fetch(url) { body -> fileWriter.write(body, fileName + extension) }

    /**
     * Downloads [url] into [destination]. It never throws: a failure is logged and leaves
     * [destination] as it was (absent, or the older copy), which is why callers check that the
     * file exists afterwards.
     */
    fun download(destination: File, url: String) {
        try {
            fetch(url) { body -> fileWriter.write(body, destination) }
        } catch (e: IOException) {
            Logger.tag(TAG)
            CrashReporter.recordError(e.message)
        } catch (e: IllegalArgumentException) {
            // OkHttp refuses a malformed URL this way.
            Logger.tag(TAG)
            CrashReporter.recordError(e.message)
        }
    }

    /** [download] into [destination]; [context] is the caller's and not needed here. */
    fun download(context: Context, url: String, destination: File) = download(destination, url)

    /**
     * The local copy of [url], downloaded only when it isn't there yet (a template image is
     * detected more than once).
     */
    fun getFile(url: String): File {
        val file = File(fileWriter.directory, nameFor(url))
        return if (file.isFile && file.length() > 0) file else download(url)
    }

    /**
     * The art styles of the JSON file whose URL remote config names under `new_styles_data`. The
     * file keeps its own name in the files dir and, once there, is read without downloading it
     * again. Throws when no URL is set, the download fails or the file doesn't decode, so the
     * caller can fall back to the bundled styles.
     */
    suspend fun getStyles(): List<ArtStyle> = withContext(Dispatchers.IO) {
        val url = RemoteConfigValues.firebaseRemoteConfig.getString(STYLES_URL_KEY)
        if (url.isBlank()) {
            throw IOException("remote config has no $STYLES_URL_KEY")
        }
        // ".../data/styles.json?v=2" is kept as "styles.json".
        val name = URLDecoder.decode(url, "UTF-8").split("/").last().split("?").first()
        val file = File(context.filesDir, name)
        if (!file.exists()) {
            download(file, url)
            if (!file.exists()) {
                throw IOException("can not download to ${file.path}")
            }
        }
        AppJson.json.decodeFromString(ListSerializer(ArtStyle.serializer()), file.readText())
    }

    private fun <T> fetch(url: String, write: (java.io.InputStream) -> T): T {
        val request = Request.Builder().url(url).get().build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            return write(response.body?.byteStream() ?: throw IOException("no body for $url"))
        }
    }

    private companion object {
        const val TAG = "NetworkFileDownloader"
        const val STYLES_URL_KEY = "new_styles_data"

        /** A file name that is the same for the same URL: the hex SHA-256 of the URL. */
        fun nameFor(url: String): String =
            MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
    }
}
