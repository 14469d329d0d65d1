package util

import java.net.URLEncoder

/** URL helpers. */
object UrlUtils {
    /**
     * [url] form-encoded (UTF-8), so that it can be part of a file name: "/", ":" and "?" become
     * %-escapes, and one URL always gives the same text.
     */
    fun encode(url: String): String = URLEncoder.encode(url, "UTF-8")
}
