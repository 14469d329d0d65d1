package app.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * Points the app's backends at another address. When the setting `backend.url` (a system
 * property, e.g. `http://127.0.0.1:8080`) is set, [resolve] and [interceptor] replace the scheme,
 * host and port of every backend URL with it and keep the path and query; unset, URLs stay as
 * they are.
 */
object BackendUrls {
    const val PROPERTY = "backend.url"

    /** The configured address, or null when the setting is unset or blank. */
    fun target(): HttpUrl? {
        val value = System.getProperty(PROPERTY)?.trim()
        if (value.isNullOrEmpty()) return null
        // A set but unusable address must not fall back to the real hosts.
        return value.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("$PROPERTY is not an http(s) URL: $value")
    }

    fun resolve(url: String): String {
        val target = target() ?: return url
        val parsed = url.toHttpUrlOrNull() ?: return url
        return redirect(parsed, target).toString()
    }

    fun redirect(url: HttpUrl, target: HttpUrl): HttpUrl =
        url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()

    /**
     * Rewrites each request the same way; needed for calls that carry a whole URL of their own
     * (`@Url`), which Retrofit sends past the base URL.
     */
    fun interceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val target = target()
        if (target == null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().url(redirect(request.url, target)).build())
        }
    }
}
