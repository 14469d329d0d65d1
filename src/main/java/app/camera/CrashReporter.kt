/*
 * Forwards every logging call to Timber through one private helper, so each public function only
 * fixes the Android priority and, for four of them, supplies the strings to log. Functions sharing
 * a priority differ only in name, and none keeps state.
 */
package app.camera

import android.util.Log
import logging.Logger
import timber.log.Timber

/**
 * The app's log lines, at the level each name tells, under the tag set just before through
 * [Logger]. The shrinker stripped their messages; what arguments remain are logged.
 */
object CrashReporter {
    @JvmStatic
    val logger: Logger get() = Logger

    /**
     * Nulls become empty strings before joining, so parts null and "x" log " x"; with no parts the
     * message is empty.
     */
    private fun line(priority: Int, vararg parts: String?) = Timber.log(priority, parts.joinToString(" ") { it.orEmpty() })

    @JvmStatic fun d() = line(Log.DEBUG)
    @JvmStatic fun debug() = line(Log.DEBUG)
    @JvmStatic fun logDebug() = line(Log.DEBUG)
    @JvmStatic fun log() = line(Log.DEBUG)
    @JvmStatic fun flush() = line(Log.DEBUG)
    @JvmStatic fun i() = line(Log.INFO)
    @JvmStatic fun logInfo() = line(Log.INFO)
    @JvmStatic fun logMessage() = line(Log.INFO)
    @JvmStatic fun reportSuccess() = line(Log.INFO)
    @JvmStatic fun reportTokenRefreshed() = line(Log.INFO)
    /**
     * Each value becomes one space-separated word of the line.
     */
    @JvmStatic fun record(vararg values: String?) = line(Log.INFO, *values)
    @JvmStatic fun recordSuccess(vararg values: String?) = line(Log.INFO, *values)
    @JvmStatic fun logWarning() = line(Log.WARN)
    @JvmStatic fun logRetry() = line(Log.WARN)
    @JvmStatic fun logFallback() = line(Log.WARN)
    @JvmStatic fun e() = line(Log.ERROR)
    @JvmStatic fun error() = line(Log.ERROR)
    @JvmStatic fun report() = line(Log.ERROR)
    @JvmStatic fun reportError() = line(Log.ERROR)
    @JvmStatic fun reportFailure() = line(Log.ERROR)
    @JvmStatic fun reportHttpFailure() = line(Log.ERROR)
    @JvmStatic fun reportConfigParseFailure() = line(Log.ERROR)
    @JvmStatic fun logException() = line(Log.ERROR)
    @JvmStatic fun logGiveUp() = line(Log.ERROR)
    /**
     * The null default gives an empty message, the same line as error().
     */
    @JvmStatic fun logError(message: String? = null) = line(Log.ERROR, message)
    @JvmStatic fun recordError(vararg values: String?) = line(Log.ERROR, *values)
    @JvmStatic fun info() = line(Log.INFO)
}
