package logging

import timber.log.Timber

/**
 * The navigation log line whose message the shrinker stripped: logs at debug level under the tag
 * the caller set just before (`DataPassNavigation`).
 */
object NavigationLog {
    @JvmStatic
    fun d() = Timber.d("")
}
