package Bg

import app.network.BackendUrls
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit.Builder under its shrunk name, as ServiceFactory drives it: it sets the client ([a])
 * and adds converter factories ([c]) as fields, then calls [a] with the base URL and [b] to build.
 * Base URLs go through [BackendUrls], so the `backend.url` setting redirects every API built here.
 */
class U_2 {
    @JvmField
    var a: OkHttpClient? = null

    @JvmField
    val c: MutableList<Converter.Factory> = ArrayList()

    private var baseUrl: String? = null

    /** baseUrl */
    fun a(url: String): U_2 {
        baseUrl = BackendUrls.resolve(url)
        return this
    }

    /** build */
    fun b(): V_2 {
        val url = checkNotNull(baseUrl) { "Base URL required." }
        // The redirect also has to reach calls that carry a whole URL (@Url), which skip baseUrl.
        val client = (a ?: OkHttpClient()).newBuilder().addInterceptor(BackendUrls.interceptor()).build()
        val builder = Retrofit.Builder().baseUrl(url).client(client)
        c.forEach { builder.addConverterFactory(it) }
        return V_2(builder.build())
    }
}

/** Retrofit under its shrunk name: [b] creates an API from its interface. */
class V_2(val retrofit: Retrofit) {
    /** create */
    fun <T> b(service: Class<T>): T = retrofit.create(service)
}
