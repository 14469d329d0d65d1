package download

import android.content.Context
import app.camera.CrashReporter
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request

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

    /** The file [fileName] in the folder that [download] writes to. */
    fun file(fileName: String): File = File(fileWriter.directory, fileName)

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

        /** A file name that is the same for the same URL: the hex SHA-256 of the URL. */
        fun nameFor(url: String): String =
            MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }
    }
}
