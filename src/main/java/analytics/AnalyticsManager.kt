/*
 * Collects analytics behind one singleton. It resolves a device identifier, starts the configured
 * trackers, and fans screens, events, user properties and ad revenue out to every enabled tracker.
 * initialize gets the advertising id, falling back to the App Set ID and then to a stored random
 * UUID, and ends by pushing the Adjust ad id. Tracking calls only iterate the services list that
 * initProviders fills, so nothing is sent before it runs. Each send path catches and logs failures
 * per tracker, so one failing tracker does not stop the rest.
 */
package analytics

import tracking.AdRevenueEvent
import app.analytics.AdjustLifecycleCallbacks
import app.analytics.AdjustParams
import app.analytics.ClarityConfigParams
import app.analytics.FacebookParams
import app.analytics.QonversionHandlerParams
import logging.Logger
import providers.PreviewFrame
import app.camera.CrashReporter
import tracking.AnalyticsEvent
import tracking.Tracker
import android.content.Context
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.qonversion.android.sdk.dto.properties.QUserPropertyKey
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object AnalyticsManager {
    const val appUidKey = "app_uid"
    const val analysisTag = "ml_analysis"

    /**
     * Lazily built IO scope whose SupervisorJob keeps one failed child coroutine from cancelling
     * its siblings.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    /**
     * Holds trackers whose initialize did not throw, in provider order. Every tracking method
     * iterates this list.
     */
    internal val services = mutableListOf<Tracker>()
    /**
     * Each created tracker gets an entry set to false before its initialize call, so a tracker
     * whose initialize throws stays here but is left out of services.
     */
    private val serviceStates = mutableMapOf<Tracker, Boolean>()
    /**
     * Copied first into every event payload, so an event property with the same key overrides it.
     */
    private val userProperties = mutableMapOf<String, Any>()

    var advertisingId: String? = null
    var adjustAdId: String? = null
    /**
     * Defaults to a no-op. trackScreen, trackEvent and syncAdjustAdId run it whenever
     * advertisingId is still null.
     */
    var initAction: () -> Unit = {}

    suspend fun initialize(context: Context) {
        withContext(Dispatchers.IO) {
            // Awaits the App Set lookup. If the lookup fails, the exception leaves initialize
            // before the advertising id is fetched.
            fetchAppSetId(context = context)
        }
        // An id that is already set is kept, so repeat calls skip the lookup.
        if (advertisingId.isNullOrEmpty()) {
            withContext(Dispatchers.IO) {
                advertisingId = fetchAdvertisingId(context = context)
            }
        }
        // Runs after both lookups, on the caller's dispatcher rather than IO.
        syncAdjustAdId()
    }

    private suspend fun fetchAppSetId(context: Context): AppSetIdInfo =
        suspendCancellableCoroutine { cont ->
            AppSet.getClient(context).appSetIdInfo
                .addOnSuccessListener { cont.resume(value = it) }
                .addOnFailureListener { cont.resumeWithException(exception = it) }
        }

    // Falls back to the App Set ID when no usable advertising id is available
    suspend fun fetchAdvertisingId(context: Context): String? {
        // Three cases fall back to getAppSetId: a null or blank id, an id equal to the fixed
        // literal below, and limit-ad-tracking switched on. Any exception from the lookup also
        // falls back.
        return try {
            // This Play services call blocks, which is why initialize runs it on Dispatchers.IO.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            val id = info.id
            val limitAdTracking = info.isLimitAdTrackingEnabled
            if (id.isNullOrEmpty() || id.trim().isEmpty()) {
                Logger.log(tag = "MLAnalysis")
                CrashReporter.logInfo()
                getAppSetId(context = context)
            } else if (id == "00000000-0000-0000-0000-000000000000") {
                Logger.log(tag = "MLAnalysis")
                CrashReporter.logInfo()
                getAppSetId(context = context)
            } else if (limitAdTracking) {
                Logger.log(tag = "MLAnalysis")
                CrashReporter.logInfo()
                getAppSetId(context = context)
            } else {
                id
            }
        } catch (e: Exception) {
            Logger.log(tag = "MLAnalysis")
            CrashReporter.logError(e.localizedMessage)
            getAppSetId(context = context)
        }
    }

    suspend fun getAppSetId(context: Context): String? {
        return try {
            // Suspends until the App Set task succeeds or fails. A failure resumes with its
            // exception and ends up in the catch below.
            val appSetInfo = fetchAppSetId(context = context)
            val appSetId = appSetInfo.id
            val scope = appSetInfo.scope
            Logger.log(tag = "MLAnalysis")
            CrashReporter.logDebug()
            appSetId
        } catch (e: Exception) {
            Logger.log(tag = "MLAnalysis")
            CrashReporter.logFallback()
            // Uses a locally stored id, creating one on first use
            withContext(Dispatchers.IO) {
                // These private prefs keep the fallback id stable across launches. The first call
                // stores a random UUID under appUidKey and later calls return it. apply() writes
                // in the background while the new id is returned at once.
                val prefs = context.getSharedPreferences(analysisTag, Context.MODE_PRIVATE)
                val existing = prefs.getString(appUidKey, null)
                if (existing != null) {
                    existing
                } else {
                    val newId = UUID.randomUUID().toString()
                    prefs.edit().putString(appUidKey, newId).apply()
                    newId
                }
            }
        }
    }

    /**
     * Starts the trackers of [providers]. [adjustCallback] (AppInitializer's StartupCallback) is
     * handed Adjust's activity lifecycle callbacks to register on the Application.
     */
    suspend fun initProviders(
        context: Context,
        qonversionKey: String?,
        adjustParams: AdjustParams,
        providers: ArrayList<AnalyticsProvider>,
        adjustCallback: (Any?) -> Unit
    ) {
        // Clearing first makes a repeat call replace the previous tracker set instead of adding to
        // it.
        services.clear()
        serviceStates.clear()
        val clarityProjectId: String? = null
        providers.forEach { provider ->
            try {
                val params: PreviewFrame? = when (provider) {
                    AnalyticsProvider.ADJUST -> {
                        // The callback gets Adjust's lifecycle callbacks before the Adjust tracker
                        // is created. No other provider calls it.
                        adjustCallback.invoke(AdjustLifecycleCallbacks())
                        adjustParams
                    }

                    AnalyticsProvider.QON_VERSION -> {
                        // A null or empty key skips Qonversion without creating a tracker.
                        // return@forEach only moves on to the next provider.
                        if (qonversionKey.isNullOrEmpty()) {
                            Logger.log(tag = "MLAnalysis")
                            CrashReporter.logWarning()
                            return@forEach
                        }
                        QonversionHandlerParams(qonversionKey)
                    }

                    AnalyticsProvider.FACEBOOK -> FacebookParams()
                    AnalyticsProvider.CLARITY -> {
                        if (clarityProjectId.isNullOrEmpty()) {
                            Logger.log(tag = "MLAnalysis")
                            CrashReporter.logWarning()
                            return@forEach
                        }
                        ClarityConfigParams(clarityProjectId)
                    }

                    else -> null
                }
                // Providers without a case get null params. A throw from createTracker or
                // initialize is logged, and the loop continues without that provider in services.
                val tracker = provider.createTracker(params = params)
                serviceStates[tracker] = false
                tracker.initialize(context = context)
                services.add(tracker)
            } catch (e: Exception) {
                Logger.log(tag = "MLAnalysis")
                CrashReporter.logError(e.localizedMessage)
            }
        }
    }

    fun trackScreen(screenName: String, screenClass: String) {
        if (advertisingId == null) {
            initAction.invoke()
        }
        // Empty names are left out, so two empty strings send events with an empty map.
        val params = mutableMapOf<String, Any>()
        if (screenName.isNotEmpty()) params["screen_name"] = screenName
        if (screenClass.isNotEmpty()) params["screen_class"] = screenClass
        services.forEach { tracker ->
            try {
                if (tracker.isEnabled) {
                    // Each enabled tracker receives the same properties twice, first as go_screen
                    // and then as screen_view.
                    tracker.track(event = AnalyticsEvent(name = "go_screen", properties = params))
                    tracker.track(event = AnalyticsEvent(name = "screen_view", properties = params))
                }
            } catch (e: Exception) {
                Logger.log(tag = "MLAnalysis")
                CrashReporter.logException()
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        val params = event.properties
        val gaid = advertisingId
        if (gaid != null) {
            // Writes gaid into the caller's own properties map, so the event object keeps it after
            // this call. A null map receives nothing.
            params?.put("gaid", gaid)
        } else {
            initAction()
        }
        val merged = mutableMapOf<String, Any>()
        // Example: a user property plan=a and an event property plan=b give plan=b, because the
        // event properties are put second.
        merged.putAll(userProperties)
        params?.let { eventProperties ->
            merged.putAll(eventProperties)
        }
        services.forEach { tracker ->
            try {
                when (tracker.isEnabled) {
                    true -> {
                        // shouldTrack lets each tracker filter events. Trackers that pass get a
                        // new event built from the merged map, not the original event.
                        if (tracker.shouldTrack(event = event)) {
                            tracker.track(event = AnalyticsEvent(name = event.name, properties = merged))
                        }
                    }

                    else -> {
                        return@forEach
                    }
                }
            } catch (e: Exception) {
                Logger.log(tag = "MLAnalysis")
                CrashReporter.logException()
            }
        }
    }

    /** [trackEvent] under the name most callers use. */
    fun logEvent(event: AnalyticsEvent) = trackEvent(event)

    /** Logs `create_success`: a finished result is opened (from the saved list). */
    fun logCreateSuccess() = trackEvent(AnalyticsEvent("create_success", mutableMapOf()))

    /** Logs `select_language` with the picked language code as `type` (the language list's pick). */
    fun trackLanguageSelected(type: String?) =
        trackEvent(AnalyticsEvent("select_language", mutableMapOf("type" to type)))

    /** Records a shown screen or popup; the same as [trackScreen]. */
    fun logEvent(screenName: String, screenClass: String) = trackScreen(screenName, screenClass)

    /** [trackEvent] under a shorter name. */
    fun track(event: AnalyticsEvent) = trackEvent(event)

    fun syncAdjustAdId() {
        // adjustAdId is read right after this request, so it holds whatever value is stored at
        // that moment. If it is null or empty, no tracker is updated.
        Adjust.getAdid(InitResult())
        val adId = adjustAdId
        if (!adId.isNullOrEmpty()) {
            val key = QUserPropertyKey.AdjustAdId.userPropertyCode
            val payLoad = adjustAdId ?: ""
            if (advertisingId == null) {
                initAction.invoke()
            }
            services.forEach { tracker ->
                try {
                    when (tracker.isEnabled) {
                        // The id goes out under Qonversion's AdjustAdId property code to every
                        // enabled tracker, not only the Qonversion one.
                        true -> tracker.setUserProperty(key = key, value = payLoad)
                        else -> return@forEach
                    }
                } catch (e: Exception) {
                    Logger.log(tag = "MLAnalysis")
                    CrashReporter.logException()
                }
            }
        }
    }

    /** Hands the revenue of one shown ad to every started tracker (Adjust reports it). */
    fun trackAdRevenue(adRevenue: AdRevenueEvent) {
        services.forEach { tracker ->
            try {
                // Unlike the other send paths, this one does not call initAction when the
                // advertising id is missing.
                if (tracker.isEnabled) tracker.track(adRevenue)
            } catch (e: Exception) {
                Logger.log(tag = "MLAnalysis")
                CrashReporter.logException()
            }
        }
    }
}
