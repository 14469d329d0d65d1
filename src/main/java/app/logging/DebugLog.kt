package app.logging

import timber.log.Timber

/** The app's Timber log under the name the navigation graph reaches it by (`DebugLog.logger.tag(...)`). */
object DebugLog {
    @JvmField
    val logger: Timber.Forest = Timber
}
