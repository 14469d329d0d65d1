package common

import timber.log.Timber

/** A Timber debug line whose message the shrinker stripped, under the tag set just before. */
object DebugLog {
    @JvmStatic
    fun log() = Timber.d("")
}
