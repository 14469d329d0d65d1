/*
 * OkHttp interceptor that adds two credential headers from MLAPISecurity.initialize to each
 * request, seeded with the current Unix time in whole seconds. If either value is empty, the
 * request is never sent and a synthetic 488 response is returned. Any exception produces a
 * synthetic 499 response that carries the exception text. Each of these paths reports its outcome
 * to CrashReporter.
 */
package app.auth

import app.camera.CrashReporter
import com.garrebex.mlapisecurity.MLAPISecurity
import logging.Logger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class MLAuthInterceptor : Interceptor {
    override fun intercept(p0: Interceptor.Chain): Response {
        try {
            // Milliseconds become whole seconds as a decimal string; for example, 5500 ms gives
            // "5".
            val timeStamp = (System.currentTimeMillis() / 1000.0).toInt().toString()
            val authCore = MLAPISecurity.initialize(timeStamp)
            // The product of the lengths is zero when either string is empty, so both must be
            // non-empty to proceed.
            return if (authCore[0].length * authCore[1].length == 0) {
                Logger.instance.tag("MLAuthenticator")
                CrashReporter.reportFailure()
                Response.Builder()
                    .request(p0.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(488)
                    .message("MLAPISecurity failed")
                    .body("MLAPISecurity failed".toResponseBody("application/json".toMediaType()))
                    .build()
            } else {
                Logger.instance.tag("MLAuthenticator")
                CrashReporter.reportSuccess()
                val req = p0.request().newBuilder()
                    .addHeader("Accept", "*/*")
                    .addHeader("Content-Type", "application/json")
                    .addHeader("secretKey", authCore[0])
                    .addHeader("tokenAccess", authCore[1])
                    .build()
                p0.proceed(req)
            }
        } catch (e: Exception) {
            Logger.instance.tag("MLAuthenticator")
            CrashReporter.reportError()
            // Any exception is turned into a 499 response instead of being thrown, including an
            // index error when authCore has fewer than two entries.
            return Response.Builder()
                .request(p0.request())
                .protocol(Protocol.HTTP_1_1)
                .code(499)
                .message(e.localizedMessage ?: "")
                .body("{$e}".toResponseBody("application/json".toMediaType()))
                .build()
        }
    }
}
