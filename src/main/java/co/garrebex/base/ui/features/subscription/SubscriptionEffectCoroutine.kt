package co.garrebex.base.ui.features.subscription

import app.camera.CrashReporter
import kotlin.coroutines.Continuation
import logging.Logger
import app.startup.AppInitializer
import storekit.StorekitData

/**
 * The start-up step's collector of the store kit's state (StartupSteps 0 builds it as
 * `SubscriptionEffectCoroutine(owner, null, 4)`): kind 4, [initializeAds], runs on each state. The
 * class's other bodies are in SubscriptionEffectCoroutineUnbuilt.kt, out of the build (README).
 */
class SubscriptionEffectCoroutine(
    private val owner: AppInitializer,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (StorekitData) -> Unit {

    override suspend fun invoke(data: StorekitData) {
        when (kind) {
            4 -> initializeAds(owner, data)
        }
    }

    suspend fun initializeAds(initializer: AppInitializer, data: StorekitData) {
        Logger.tag("AppInitializer")
        CrashReporter.report()
        initializer.isPremium = data.isPremium
        initializer.isRemoveAds = data.isRemoveAds
    }
}
