package app.callback

import logging.Logger
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Writes the HTTP log lines of one API client (OkHttp's logging interceptor) to the log, under the
 * tag that client's [kind] names: 3 the plain client (no tag), 4 WB, 5 AT, 6 token refresh, 7 ML,
 * any other the image check. Kinds and tags are those of the logger branch in
 * `CallbackDispatcher`, an R8-merged class that can't be built on its own.
 */
class ApiCallLogger(val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        when (kind) {
            3 -> Timber.i(message)
            4 -> Logger.tag("WB-Api").i(message)
            5 -> Logger.tag("Okhttp-AT-Api").i(message)
            6 -> Logger.tag("Okhttp-Auth-Api").i(message)
            7 -> Logger.tag("ML-Api").i(message)
            else -> Logger.tag("Nsfw-Api").i(message)
        }
    }
}
