package app.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the ML server's API key in `x-api-key`. No key ships with the sources, so it comes from
 * the setting `ml.api.key` (a system property); without one, requests go without the header.
 */
class ApiKeyInterceptor(
    private val apiKey: String? = System.getProperty(KEY_PROPERTY),
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (apiKey.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, apiKey).build())
    }

    companion object {
        const val KEY_PROPERTY = "ml.api.key"
        const val HEADER = "x-api-key"
    }
}
