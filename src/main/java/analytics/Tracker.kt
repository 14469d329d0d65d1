package analytics

/** The screen-view event under the name the face-swap result logs its dialogs with. */
object Tracker {
    /** Logs that [screenName] (a dialog) was shown on [screenClass]. */
    @JvmStatic
    fun logEvent(screenName: String, screenClass: String) = AnalyticsManager.trackScreen(screenName, screenClass)
}
