package app.startup

import Xf.H_2
import android.app.Activity
import android.app.Application
import android.content.Context
import co.garrebex.base.SingletonComponent
import components.ComponentProvider
import app.galberio.GalbeRioStyleProvider
import app.remoteconfig.RemoteConfigValues
import facedetection.TFObjectDetector
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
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
import storage.LocalStorage
import styles.ArtStyleProvider
import styles.MlStyleProvider
import surprise.PromptHistoryRepository
import templates.DiscoveryDataLoader

/**
 * The app's start-up work: remote-config defaults, then the first commit's start-up steps
 * ([StartupSteps], started through [LaunchAction] and [StartupSuspendFunction]) on the objects
 * below, under the names those steps read them by, and the content no step loads (templates,
 * prompt builder, surprise-me prompts, menus, the face detector model). [start] runs it once; the
 * splash screen waits for it through [initSdk]. Step 0 follows the purchase state into
 * [isPremium] and [isRemoveAds].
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
    /**
     * Where the start-up work runs: app-wide, so leaving the splash screen doesn't cancel it. A
     * step that fails is logged and doesn't stop the others.
     */
    @JvmField
    val initScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            Logger.tag(TAG).e(e, "start-up step failed")
        },
    )

    /** True once every start-up step has been started (StartupSuspendFunction sets it). */
    @JvmField
    @Volatile
    var initDone = false

    /** The latest purchase state: premium. */
    @Volatile
    var isPremium = false

    /** The latest purchase state: ads removed. */
    @Volatile
    var isRemoveAds = false

    /**
     * Whether the ads are set up already: StartupSuspendLambda kind 1 puts [registry.ActivityRegistry]
     * on the process lifecycle only while this is false. No class in the tree sets it.
     */
    @JvmField
    @Volatile
    var adsReady = false

    // The start-up steps' names for the objects above.

    /** Step 0 collects its purchase state (`stateFlow`). */
    val consentManager: StorekitManager get() = storekitManager

    /** Steps 1, 7, 8 and 9 edit the DataStore of its context. */
    val adRepo: LocalStorage get() = localStorage

    /** Step 2 loads the ml styles. */
    val remoteConfig: MlStyleProvider get() = mlStyleProvider

    /** Step 3 refreshes its styles in the remote-config order. */
    val purchaseRepo: ArtStyleProvider get() = artStyleProvider

    /** Step 4 starts the analytics trackers. */
    val analyticsRepo = AnalyticsStarter(this)

    /** Step 5 loads the face-swap styles. */
    val eventTracker: GalbeRioStyleProvider get() = galbeRioStyleProvider

    /** The surprise-me prompts under the name step 6 loads them by (CoroutineStateMachine case 2). */
    val userSettings: PromptHistoryRepository get() = promptHistoryRepository

    private var startJob: Job? = null

    /**
     * Starts the start-up work, or returns the job already started. The remote-config defaults are
     * loaded before this returns, since the steps and the screens read remote config.
     */
    @Synchronized
    fun start(): Job {
        startJob?.let { return it }
        RemoteConfigValues.init(context)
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
        // Step 0 follows the store kit's state for as long as the app runs: nothing waits for it.
        H_2.B(initScope, null, StartupSteps(this, null, 0), 3)
        // LaunchAction 0-3 start the DataStore steps (1, 7, 8 and 9: the stored usage counts).
        for (kind in 0..3) {
            LaunchAction(this, kind).invoke()
        }
        // The content lists don't depend on each other, so they load side by side: steps 2 to 6,
        // then what no start-up step loads.
        coroutineScope {
            for (variant in listOf(2, 3, 4, 5, 6)) {
                launch { step("step $variant") { StartupSteps(this@AppInitializer, null, variant)(this) } }
            }
            launch { step("templates") { discoveryDataLoader.loadPromptTemplates() } }
            launch { step("prompt builder") { promptBuilderProvider.content() } }
            launch { step("menus") { menuRepository.loadFeeds() } }
            launch { step("face detector") { faceDetector.loadModel() } }
        }
        // LaunchAction's last kind starts step 10 (AnalyticsManager.initialize); the
        // StartupSuspendFunction around it then sets initDone.
        @Suppress("UNCHECKED_CAST")
        (StartupSuspendFunction(LaunchAction(this, 4), this, null, 0) as suspend () -> Unit)()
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
