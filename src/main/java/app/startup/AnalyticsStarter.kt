package app.startup

import analytics.AnalyticsManager
import analytics.AnalyticsProvider
import app.analytics.AdjustParams

/**
 * Starts the analytics trackers: [AppInitializer.analyticsRepo], whose `start()` is StartupSteps
 * 4. Every [AnalyticsProvider] goes to [AnalyticsManager.initProviders], with StartupCallback kind
 * 1 registering Adjust's activity callbacks on the application (the callback AnalyticsManager
 * names as AppInitializer's). The app holds no Qonversion key and no Adjust event tokens, so
 * Qonversion is skipped (as initProviders does without a key) and Adjust maps no event.
 */
class AnalyticsStarter(private val owner: AppInitializer) {

    suspend fun start() {
        AnalyticsManager.initProviders(
            owner.context,
            null,
            AdjustParams(emptyMap()),
            ArrayList(AnalyticsProvider.entries),
            StartupCallback(owner, 1),
        )
    }
}
