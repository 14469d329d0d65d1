package app.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import co.garrebex.base.SingletonComponent
import components.ComponentProvider
import app.galberio.GalbeRioStyleProvider
import app.remoteconfig.RemoteConfigValues
import facedetection.TFObjectDetector
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import newfeeds.MenuRepository
import promptbuilder.PromptBuilderProvider
import startup.UsageCounters
import storage.LocalStorage
import styles.ArtStyleProvider
import styles.MlStyleProvider
import styles.StylesRefreshCoroutine
import surprise.PromptHistoryRepository
import templates.DiscoveryDataLoader

/**
 * The app's start-up work: remote-config defaults, the usage counters, the saved language, and the
 * content the screens show (styles, templates, prompt builder, surprise-me prompts, face-swap
 * styles, menus, the face detector model). [start] runs it once; the splash screen waits for it
 * through [initSdk]. It also follows the purchase state into [isPremium] and [isRemoveAds].
 */
class AppInitializer(
    val context: Context,
    val localStorage: LocalStorage,
    val storekitManager: StorekitManager,
    val artStyleProvider: ArtStyleProvider,
    val discoveryDataLoader: DiscoveryDataLoader,
    val promptHistoryRepository: PromptHistoryRepository,
    val promptBuilderProvider: PromptBuilderProvider,
    val mlStyleProvider: MlStyleProvider,
    val galbeRioStyleProvider: GalbeRioStyleProvider,
    val localeUpdater: LocaleUpdater,
    val faceDetector: TFObjectDetector,
    val menuRepository: MenuRepository,
) {
    /** Where the start-up work runs: app-wide, so leaving the splash screen doesn't cancel it. */
    val initScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** True once every start-up step has run (a step that failed is logged and counts as run). */
    @Volatile
    var initDone = false

    /** The latest purchase state: premium. */
    @Volatile
    var isPremium = false

    /** The latest purchase state: ads removed. */
    @Volatile
    var isRemoveAds = false

    private var startJob: Job? = null

    /**
     * Starts the start-up work, or returns the job already started. The remote-config defaults are
     * loaded before this returns, since the steps and the screens read remote config.
     */
    @Synchronized
    fun start(): Job {
        startJob?.let { return it }
        RemoteConfigValues.init(context)
        initScope.launch {
            storekitManager.stateReader.collect { state ->
                isPremium = state.isPremium
                isRemoveAds = state.isRemoveAds
            }
        }
        return initScope.launch { runSteps() }.also { startJob = it }
    }

    /**
     * What the splash screen runs before it starts the store kit: starts the start-up work and
     * waits for it, at most [INIT_TIMEOUT_MS] (what is still loading then goes on in the
     * background). [activity] is the screen the SDKs would show consent on; none in this build
     * asks for consent.
     */
    suspend fun initSdk(activity: Activity) {
        if (!initWithTimeout()) {
            Logger.tag(TAG).w("start-up still running after %d ms", INIT_TIMEOUT_MS)
        }
    }

    /** Starts the start-up work and waits for it at most [timeoutMs]; true when it finished. */
    suspend fun initWithTimeout(timeoutMs: Long = INIT_TIMEOUT_MS): Boolean =
        withTimeoutOrNull(timeoutMs) { start().join() } != null

    private suspend fun runSteps() {
        // Counters and language first: the first screen reads them.
        step("usage counters") { UsageCounters.load(localStorage) }
        step("language") { localeUpdater.applyLocale() }
        // The content lists don't depend on each other, so they load side by side.
        coroutineScope {
            launch { step("ml styles") { mlStyleProvider.loadMlStyles() } }
            launch {
                step("styles") { StylesRefreshCoroutine(artStyleProvider, RemoteConfigValues.getStyleOrder(), 1)() }
            }
            launch { step("templates") { discoveryDataLoader.loadPromptTemplates() } }
            launch { step("prompt builder") { promptBuilderProvider.content() } }
            launch { step("surprise-me prompts") { promptHistoryRepository.fetch() } }
            launch { step("face-swap styles") { galbeRioStyleProvider.loadStyles() } }
            launch { step("menus") { menuRepository.loadFeeds() } }
            launch { step("face detector") { faceDetector.loadModel() } }
        }
        initDone = true
    }

    /** Runs one step; a failure is logged and doesn't stop the others. */
    private suspend fun step(name: String, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.tag(TAG).e(e, "start-up step failed: %s", name)
        }
    }

    companion object {
        const val TAG = "AppInitializer"

        /**
         * Starts the start-up work of [app]'s singleton graph; App calls it from onCreate, once
         * its component exists. The splash screen then waits for the same work ([initSdk]).
         */
        @JvmStatic
        fun initialize(app: Application) {
            val component = (app as ComponentProvider).getComponent() as SingletonComponent
            (component.splashLoaderProvider.get() as AppInitializer).start()
        }

        /** How long the splash screen waits for the start-up work. */
        const val INIT_TIMEOUT_MS = 5000L
    }
}
