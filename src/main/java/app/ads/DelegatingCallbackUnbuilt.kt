// Left out of the build (README): the cases of DelegatingCallback that need classes which exist
// nowhere (AdMob and AppLovin internals, camera views, event stores, model loaders). The built
// DelegatingCallback keeps the billing listener (onPurchasesUpdated); the rest waits here as the
// first commit wrote it, under the same constructor.
package app.ads

import activityresult.ActivityResult
import activityresult.ResultCallback
import admob.AppOpenAdLoader
import admob.RewardedAdLoader
import adrevenue.AdRevenue
import adtypes.AdFormat
import adtypes.Reward
import analytics.Analytics
import app.billing.BillingManager
import callables.TaskCallable
import camerastate.ZoomState
import cameraview.CameraPreviewView
import cameraview.FutureStarter
import cameraview.TextureViewImpl
import captions.SeiReader
import charsets.CharsetConstants
import co.garrebex.base.ui.features.result.feedback.FeedbackCallback
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.play_billing.p0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.unity3d.ads.IUnityAdsTokenListener
import concurrent.Completer
import concurrent.Resolver
import coroutines.Launcher
import crashguard.CrashGuard
import cursors.CursorFunction
import density.ScaledView
import downloads.DownloadCallback
import downloads.FileDownloadTask
import eventbus.EventHandler
import eventdata.EventPayload
import events.AnalyticsEvent
import extractor.CaptionUtil
import extractor.TrackOutput
import functions.Callback
import futurelib.FutureHandle
import futureops.AsyncFunction
import gestures.GestureEvent
import guard.CriticalSection
import handlers.ResultHandler
import holders.Quad
import jobs.CoroutineBlock
import jsonformat.JsonElement
import jsonformat.JsonFormat
import listeners.SuccessHandler
import logging.Logging
import logtree.LogTree
import maputils.MapUtils
import mathutil.MathHelper
import metrics.DropReason
import metrics.MetricsReport
import modelkit.Model
import modelkit.ModelTask
import modelkit.ModelUtils
import modelkit.Tensor
import okhttp3.EventListener
import org.json.JSONObject
import persistence.EventStore
import pinch.PinchEvent
import purchases.PurchaseDto
import reflection.ReflectionUtils
import sei.ByteReader
import sei.SeiConsumer
import serialization.MapSerializer
import serialization.StringSerializer
import services.WorkScheduler
import app.startup.IdleState
import store.JsonConfig
import store.PurchaseViewModel
import storefunctions.StoreFunction
import strings.StringConcat
import threading.Threads
import transport.TransportKey
import units.Scaler

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch

/**
 * One class that implements many callback interfaces. Each override forwards to [target];
 * where one interface serves several callers, [kind] selects the behaviour.
 */
class DelegatingCallbackUnbuilt(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Resolver,
    CriticalSection,
    Continuation<Any?, Any?>,
    AsyncFunction,
    SeiConsumer,
    OnPaidEventListener,
    OnUserEarnedRewardListener,
    OnSuccessListener<Any?>,
    com.applovin.impl.sdk.c_2.b_2,
    ResultCallback,
    IUnityAdsTokenListener,
    ObjectConstructor<Any?>,
    DownloadCallback,
    Scaler,
    EventListener.Factory {

    /**
     * The ad becomes the target with kind 11, which no when branch in this class selects;
     * overrides that cast target to AppOpenAd rely on it.
     */
    constructor(loader: AppOpenAdLoader?, ad: AppOpenAd?) : this(ad, 11)

    /**
     * Kind 0 starts the fetch on the fetcher's executor; any other kind parks the completer on the
     * texture view. The returned string only labels the future.
     */
    override fun attachCompleter(completer: Completer?): Any? = when (kind) {
        0 -> {
            val fetcher = target as DataFetcher
            fetcher.params.executor.execute(FetchTask(1, fetcher, completer))
            "fetchData"
        }
        else -> {
            (target as TextureViewImpl).completerRef.set(completer)
            "textureViewImpl_waitForNextFrame"
        }
    }

    override fun a(update: com.applovin.impl.sdk.c_2.a_2?) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, update)
    }

    override fun accept(o1: Any?) {
        (target as EventHandler).handle(o1 as EventPayload?)
    }

    override fun apply(o1: Any?): FutureHandle {
        val starter = target as FutureStarter
        return starter.delegate.start()
    }

    override fun consume(timeUs: Long, buffer: ByteReader?) {
        CaptionUtil.consume(timeUs, buffer, (target as SeiReader).outputs as Array<TrackOutput>?)
    }

    fun onGesture(event: GestureEvent?) {
        val view = target as CameraPreviewView
        if (event is PinchEvent) {
            val controller = view.controller
            if (controller != null) {
                val scale = event.scaleFactor
                // Pinches are ignored, and only logged, when use cases are unattached or
                // pinch-to-zoom is off.
                if (!controller.isAttached()) {
                    com.facebook.appevents.j_2.B("CameraController", "Use cases not attached to camera.")
                } else if (!controller.pinchToZoomEnabled) {
                    com.facebook.appevents.j_2.l("CameraController", "Pinch to zoom disabled.")
                } else {
                    com.facebook.appevents.j_2.l("CameraController", "Pinch to zoom with scale: $scale")
                    // Zoom state is read on the main thread only; this check enforces that before
                    // the lookup.
                    Threads.checkMainThread()
                    val zoomState = controller.zoomStateData.currentValue() as ZoomState?
                    if (zoomState != null) {
                        // Pinch scale is doubled before it is applied, then clamped to the camera's zoom range.
                        controller.setZoomRatio(
                            Math.min(
                                Math.max(
                                    zoomState.zoomRatio() *
                                        (if (scale > 1.0f) MathHelper.adjustScale(scale, 1.0f, 2.0f, 1.0f) else 1.0f - (1.0f - scale) * 2.0f),
                                    zoomState.minZoomRatio()
                                ),
                                zoomState.maxZoomRatio()
                            )
                        )
                    }
                }
            }
        }
    }

    override fun construct(): Any? = when (kind) {
        // Kind 20 calls a no-argument constructor; other kinds allocate the class without running
        // any constructor, so fields keep their default values.
        20 -> {
            val ctor = target as java.lang.reflect.Constructor<*>
            try {
                ctor.newInstance()
            } catch (e: java.lang.InstantiationException) {
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionUtils.constructorToString(ctor) + "' with no args",
                    e
                )
            } catch (e: java.lang.reflect.InvocationTargetException) {
                // The cause is unwrapped so callers see the constructor's own exception rather
                // than the reflection wrapper.
                throw RuntimeException(
                    "Failed to invoke constructor '" + ReflectionUtils.constructorToString(ctor) + "' with no args",
                    e.cause
                )
            } catch (e: java.lang.IllegalAccessException) {
                ReflectionUtils.accessor
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
        }
        else -> {
            val rawType = target as Class<*>
            try {
                val instance = UnsafeAllocator.INSTANCE.newInstance(rawType)
                instance
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e
                )
            }
        }
    }

    fun scaleByFactor(z: Float): Float =
        (target as ScaledView).metrics.scale() * z

    override fun execute(): Any? {
        when (kind) {
            1 -> {
                val store = target as EventStore
                val builder = Quad()
                builder.first = null
                builder.second = ArrayList<Any?>()
                builder.third = null
                builder.fourth = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                // The dropped-event counts are read inside a transaction so the report sees one
                // consistent snapshot.
                database.beginTransaction()
                return try {
                    val metrics = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorFunction(12, store, map, builder)
                    ) as MetricsReport?
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            2 -> {
                val store = target as EventStore
                // Example: a clock time of 1000 and cleanUpAge 300 give a cutoff of 700; events at
                // 699 are dropped, events at 700 are kept.
                val cutoff = store.clock.getTime() - store.config.cleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                return try {
                    // The same argument array feeds both the count query and the delete, so the
                    // recorded drop counts match the deleted rows.
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Drops are recorded before the delete and in the same transaction, so
                            // a failure leaves both counts and events unchanged.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            3 -> {
                val store = (target as com.google.android.gms.internal.consent_sdk.d_2).i as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping the upload time share one
                    // transaction, so the reset and the timestamp never diverge.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val holder = target as Quad
                // Each transport key returned from the store transaction is scheduled once.
                for (context in (holder.second as EventStore).inTransaction(StoreFunction(9)) as Iterable<TransportKey>) {
                    (holder.third as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun onResult(result: Any?) {
        when (kind) {
            18 -> (target as ResultHandler).invoke(result as ActivityResult?)
            else -> ((target as ValueState).value as Callback).invoke(result)
        }
    }

    override fun onPaidEvent(value: AdValue) {
        val adManager = target as AppOpenAd
        val tracker = AdRevenue.tracker
        val format = AdFormat.AppOpenAd
        val adUnitId: String = adManager.adUnitId
        tracker.trackPaidEvent(format, adUnitId, value)
    }

    override fun onSuccess(o1: Any?) {
        when (kind) {
            15 -> (target as SuccessHandler).invoke(o1)
            else -> com.vungle.ads.internal.platform.a_2.b(
                target as com.vungle.ads.internal.platform.a_2,
                o1 as AppSetIdInfo?
            )
        }
    }

    override fun onUnityAdsTokenReady(p0: String?) {
        (target as SignalCallbacks).onSuccess(p0?.toString() ?: "")
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val holder = target as RewardedAdLoader
        holder.onReward.invoke(Reward(item.type, item.amount))
    }

    override fun then(task: Task<Any?>): Any? = when (kind) {
        // Kind 5 only releases a waiting thread, kind 13 chains the task returned by the callable,
        // and other kinds run the runnable and return an already completed task.
        5 -> {
            (target as CountDownLatch).countDown()
            null
        }
        13 -> {
            (target as TaskCallable).call() as Task<*>?
        }
        else -> {
            (target as Runnable).run()
            Tasks.forResult(null)
        }
    }

    override fun onComplete(file: File) {
        val tasks = target as ArrayList<*>?
        // File layout: 4-byte little-endian header length, a JSON header mapping tensor names
        // to shapes, then the little-endian float data of each tensor in sorted name order.
        val weights: HashMap<String, Tensor>? = run parse@{
            if (!CrashGuard.isCrashing(ModelUtils::class.java)) {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the whole file size, and the file is read fully into
                    // memory before parsing.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.use { it.readFully(bytes) }
                    // Files shorter than 4 bytes, or shorter than the declared header, produce
                    // null weights.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = header.getInt()
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, headerLength, CharsetConstants.UTF_8))
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            // Tensor data is laid out in sorted name order, so the keys are sorted
                            // to match it whatever order the JSON object returns.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val result = HashMap<String, Tensor>()
                            for (i in 0 until length) {
                                val key = keys[i]
                                if (key != null) {
                                    val shapeArray = json.getJSONArray(key)
                                    val rank = shapeArray.length()
                                    val shape = IntArray(rank)
                                    var size = 1
                                    for (j in 0 until rank) {
                                        shape[j] = shapeArray.getInt(j)
                                        size *= shape[j]
                                    }
                                    // Each element is a 4-byte float, so the byte count is the
                                    // product of the shape times 4.
                                    val byteCount = size * 4
                                    val end = offset + byteCount
                                    // A tensor running past the end of the file discards all
                                    // weights, not just that tensor.
                                    if (end > available) {
                                        return@parse null
                                    }
                                    val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = Tensor(shape)
                                    // The tensor's data array must hold at least size floats for
                                    // this copy.
                                    buffer.asFloatBuffer().get(tensor.data, 0, size)
                                    result[key] = tensor
                                    offset = end
                                }
                            }
                            return@parse result
                        }
                    }
                } catch (e: Exception) {
                } catch (e: Throwable) {
                    CrashGuard.handle(ModelUtils::class.java, e)
                }
            }
            null
        }
        val renamed: HashMap<String, Tensor>? = run rename@{
            if (weights != null) {
                val result = HashMap<String, Tensor>()
                val keyMap: Map<*, *>? = if (!CrashGuard.isCrashing(Model::class.java)) {
                    try {
                        Model.weightKeyMap
                    } catch (e: Throwable) {
                        CrashGuard.handle(Model::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for ((name, tensor) in weights) {
                    var key = name
                    if (keyMap != null && keyMap.containsKey(name)) {
                        // A key mapped to null aborts the whole rename, so no model is built.
                        key = keyMap[name] as String? ?: return@rename null
                    }
                    result[key] = tensor
                }
                return@rename result
            }
            null
        }
        // If the Model constructor throws, there is no model and no task callbacks run.
        val model: Model? = if (renamed != null) {
            try {
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (task in tasks as ArrayList<ModelTask>) {
                val builder = StringBuilder().append(task.useCase).append('_')
                val fileName = StringConcat.appendAndBuild(task.version, "_rule", builder)
                val ruleUri = task.ruleUri
                val callback = FeedbackCallback(3, task, model)
                val ruleFile = File(ModelUtils.getModelDirectory(), fileName)
                // The rule file is downloaded only when a URI exists and the file is absent;
                // otherwise the callback gets the local file directly, whether or not it exists.
                if (ruleUri != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.onComplete(ruleFile)
            }
        }
    }
}
