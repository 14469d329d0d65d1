package app.callback

import common.LogTree

import logging.Logger

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The int passed as kind picks the HTTP log tag (OkHttp's logging interceptor). The other interfaces
 * of this R8-merged class are in CallbackDispatcherUnbuilt, out of the build.
 */
class CallbackDispatcher(val kind: Int) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Only the tag is applied; the message itself is not forwarded.
        when (kind) {
            3 -> LogTree.info()
            4 -> {
                Logger.instance.tag("WB-Api")
                LogTree.info()
            }
            5 -> {
                Logger.instance.tag("Okhttp-AT-Api")
                LogTree.info()
            }
            6 -> {
                Logger.instance.tag("Okhttp-Auth-Api")
                LogTree.info()
            }
            7 -> {
                Logger.instance.tag("ML-Api")
                LogTree.info()
            }
            else -> {
                Logger.instance.tag("Nsfw-Api")
                LogTree.info()
            }
        }
    }
}
