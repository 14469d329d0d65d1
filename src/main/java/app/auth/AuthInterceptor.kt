package app.auth

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import storage.LocalStorage

/**
 * Sends the stored WB auth token (DataStore, see [fetchAuthConfig]) as `Authorization: Bearer`.
 * Without a stored token the request goes unchanged.
 */
class AuthInterceptor(val holder: LocalStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp runs interceptors on its own threads, so waiting for the stored value is safe.
        val token = runBlocking { fetchAuthConfig() } as? String
        val request = chain.request()
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
