package co.garrebex.base.ui.features.subscription

import app.camera.CrashReporter
import kotlin.coroutines.Continuation
import logging.Logger
import app.startup.AppInitializer
import preferences.PreferenceKeys
import storage.LocalStorage
import storekit.StorekitData
import theme.ThemeMode

/**
 * The start-up step's collector of the store kit's state (StartupSteps 0 builds it as
 * `SubscriptionEffectCoroutine(owner, null, 4)`): kind 4, [initializeAds], runs on each state; and
 * [saveKind], the theme choice's save (AppThemeViewModel.setMode). The class's other bodies are in
 * SubscriptionEffectCoroutineUnbuilt.kt, out of the build (README).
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

    // The theme save needs no start-up owner, so it is reached without an instance.
    companion object {
    suspend fun saveKind(storageManager: LocalStorage, kind: ThemeMode) {
        // Saved as the constant's name, so renaming a ThemeMode constant changes the stored
        // string.
        storageManager.put(PreferenceKeys.themeMode, kind.name)
    }
    }
}
