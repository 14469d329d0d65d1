package logs

import timber.log.Timber

/** Timber log lines at each level, under the tag the caller set just before (`Logger.tag`). */
object LogTree {
    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(error: Throwable) = Timber.w(error)

    fun error(error: Throwable) = Timber.e(error)
}
