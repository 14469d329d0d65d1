package app.trace

import timber.log.Timber

/**
 * A Timber debug log whose message the shrinker stripped: logs under the tag set just before
 * (`DebugLog.logger.tag(...)`).
 */
object TraceLog {
    @JvmStatic
    fun log() = Timber.d("")
}
