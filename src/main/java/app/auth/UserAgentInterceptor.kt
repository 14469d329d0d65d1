package app.auth

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the app's User-Agent (app, Android release, device) with every request. */
class UserAgentInterceptor(
    private val userAgent: String = defaultUserAgent(),
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())

    companion object {
        fun defaultUserAgent(): String =
            asciiOnly("AIArt-Android/${Build.VERSION.RELEASE} (${Build.MANUFACTURER}; ${Build.MODEL})")

        // OkHttp refuses header values outside printable ASCII, and device names may have them.
        private fun asciiOnly(value: String): String =
            value.map { if (it in ' '..'~') it else '?' }.joinToString("")
    }
}
