// Left out of the build (README): the kinds of ContinuationBody whose bodies need classes that
// exist nowhere (editor, face-swap, session-settings, stream, zoom and transition internals). The
// built ContinuationBody keeps kind 13, the purchase step; the rest waits here as the first commit
// wrote it, under the same constructors.
package app.feature.suspend

import analytics.EditorAnalytics
import android.graphics.Rect
import android.util.Log
import android.view.ScrollCaptureSession
import androidx.lifecycle.O_2
import animation.AnimatedValue
import animation.AnimationFunctions
import animation.FrameState
import animation.MotionSpec
import animation.MutexRunner
import animation.SeekAnimation
import animation.SeekTask
import animation.Transition
import animation.ValueCheck
import async.CoroutineHelper
import async.CoroutineScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.ai_editor.AIEditorScreenKt
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.ai_editor.AiEditorState
import co.garrebex.base.ui.features.ai_editor.EditorHistory
import co.garrebex.base.ui.features.ai_editor.ExpandAction
import co.garrebex.base.ui.features.ai_editor.ExpandRequest
import co.garrebex.base.ui.features.ai_editor.ResizeAction
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderState
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioCallback
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultState
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import com.google.android.gms.internal.ads.Mv
import com.google.android.gms.internal.ads.nC
import crashes.CrashReporterProvider
import dispatch.MainDispatcher
import editing.EditSession
import editing.EditType
import errors.ActionException
import geometry.IntBounds
import graphics.RectConversions
import listeners.ListenerBlock
import locks.LockUtils
import locks.SuspendLock
import logging.Logger
import maps.MapFactory
import offsets.PackedOffset
import app.playback.core.Pipeline
import app.playback.core.Session
import app.playback.core.SessionConfig
import predicates.CountPredicate
import priority.Priority
import reporting.RecordExceptionTask
import repository.ArtRepository
import results.ArtResult
import runners.TaskRunner
import app.art.ui.ActionHandler
import app.art.ui.ComposeScreenLambda
import screens.FailureTask
import screens.ScreenTask
import scrollcapture.ScrollCaptureCallback
import sessions.ActiveSession
import sessionsettings.RemoteSettings
import sessionsettings.RemoteSettingsFetcher
import sessionsettings.SettingsCache
import sharedstreams.SharedCollector
import state.ImageSource
import state.MutableState
import state.SnapshotStreams
import streams.DataStream
import streams.ExecutionMode
import streams.FlowCollector
import streams.ProgressState
import streams.ShareCommand
import streams.StreamOperators
import streams.ValueCollector
import suspension.Suspensions
import swapresult.ResultCallback
import targets.TargetState
import app.input.TextInputSession
import tracing.Trace
import uitasks.FrameTask
import app.tasks.SuspendTask2
import zoom.ZoomableState
import zoomlevels.ZoomLevel
import zoomspec.ZoomAnimationSpec
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/** Suspend blocks selected by [kind]; each kind runs one of the bodies below on its captured values. */
@Suppress("UNCHECKED_CAST")
class ContinuationBodyUnbuilt private constructor(
    private val kind: Int,
    private val extra: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    constructor(factory: (Any?) -> Any?, reference: AtomicReference<Any?>, block: suspend (Any?) -> Any?) :
        this(2, null, factory, reference, block)

    constructor(settings: RemoteSettings) : this(3, null, null, null, settings)

    constructor(upstream: DataStream, collector: FlowCollector, initialValue: Any?) :
        this(5, null, upstream, collector, initialValue)

    /**
     * The initial value goes into extra, and the mode comes first.
     */
    constructor(mode: ExecutionMode, upstream: DataStream, collector: FlowCollector, initialValue: Any?) :
        this(6, initialValue, mode, upstream, collector)

    constructor(holder: Mv, block: suspend (Any?) -> Any?) : this(12, null, null, holder, block)

    /**
     * The same five values as the primary constructor, with kind moved to the end.
     */
    constructor(extra: Any?, first: Any?, second: Any?, third: Any?, kind: Int) :
        this(kind, extra, first, second, third)

    /** Same as the five-value form, but the first two values come in the other order. */
    constructor(first: Any?, extra: Any?, second: Any?, third: Any?, kind: Int, swapped: Boolean) :
        this(kind, extra, first, second, third)

    /**
     * extra is null in this form.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, null, first, second, third)

    /**
     * extra and first are null in this form.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, null, second, third)

    /**
     * Any kind above 17 runs seekTransition.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> awaitInput(receiver)
        1 -> captureScroll()
        2 -> runExclusive(receiver)
        3 -> applySettings(receiver)
        4 -> fetchSettings()
        5 -> handleCommand(receiver)
        6 -> shareUpstream()
        7 -> runLocked()
        8 -> expandImage()
        9 -> submitBuilderGalbeRio()
        10 -> runScreenTask()
        11 -> submitResultGalbeRio()
        12 -> runWithHolderLock(receiver)
        14 -> animateToTarget()
        15 -> runFrames(receiver)
        16 -> cycleZoom()
        17 -> runSession(receiver)
        else -> seekTransition(receiver)
    }

    /**
     * This never returns normally; once the input scope completes, ActionException is thrown.
     */
    private suspend fun awaitInput(receiver: Any?): Nothing {
        CoroutineHelper.coroutineScope(
            SuspendTask2(
                receiver as TextInputSession,
                first as (Any?) -> Any?,
                second as InputState,
                third as InputCallback,
                null,
                2,
            ),
        )
        throw ActionException(0, 0)
    }

    private suspend fun captureScroll(): Any? {
        val callback = extra as ScrollCaptureCallback
        val session = first as ScrollCaptureSession
        val rect = second as Rect
        val captured = callback.onImageRequest(session, IntBounds(rect.left, rect.top, rect.right, rect.bottom)) as IntBounds
        (third as Consumer<Rect>).accept(RectConversions.toAndroidRect(captured))
        return Unit
    }

    /** Cancels the previously running session, runs the block, then clears the reference if it is still ours. */
    private suspend fun runExclusive(receiver: Any?): Any? {
        val reference = second as AtomicReference<Any?>
        val scope = receiver as CoroutineScope
        val session = ActiveSession(CoroutineHelper.jobOf(scope.coroutineContext), (first as (Any?) -> Any?)(scope))
        // The new session is published before the old one is cancelled and joined, so the old
        // block has fully finished before this block starts.
        val previous = reference.getAndSet(session) as ActiveSession?
        if (previous != null) {
            val job = previous.job
            job.cancel(null)
            job.join()
        }
        try {
            return (third as suspend (Any?) -> Any?)(session.value)
        } finally {
            // compareAndSet clears the slot only while it still holds this session, so a newer
            // session stored by a later call is left in place and keeps its own cleanup.
            while (!reference.compareAndSet(session, null) && reference.get() === session) {
            }
        }
    }

    /**
     * Each value must already have the type of its cast; only JSONException is caught here.
     */
    private suspend fun applySettings(receiver: Any?): Any? {
        val settings = third as RemoteSettings
        val json = receiver as JSONObject
        Log.d("SessionConfigFetcher", "Fetched settings: $json")
        var samplingRate: Double? = null
        var sessionTimeoutSeconds: Int? = null
        var cacheDuration: Int? = null
        var sessionsEnabled: Boolean? = null
        // Without app_quality, every value stays null, and only the cache duration default and the
        // update time are written.
        if (json.has("app_quality")) {
            val appQuality = json.get("app_quality") as JSONObject
            try {
                sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                    appQuality.get("sessions_enabled") as Boolean
                } else {
                    null
                }
                if (appQuality.has("sampling_rate")) {
                    samplingRate = appQuality.get("sampling_rate") as Double
                }
                if (appQuality.has("session_timeout_seconds")) {
                    sessionTimeoutSeconds = appQuality.get("session_timeout_seconds") as Int
                }
                if (appQuality.has("cache_duration")) {
                    cacheDuration = appQuality.get("cache_duration") as Int
                }
            } catch (e: JSONException) {
                Log.e("SessionConfigFetcher", "Error parsing the configs remotely fetched: ", e)
            }
        }
        sessionsEnabled?.let { settings.settingsCache().updateConfigValue(SettingsCache.SESSIONS_ENABLED, it) }
        sessionTimeoutSeconds?.let { settings.settingsCache().updateConfigValue(SettingsCache.SESSION_TIMEOUT, it) }
        samplingRate?.let { settings.settingsCache().updateConfigValue(SettingsCache.SAMPLING_RATE, it) }
        // The default of 86400 is 24 × 60 × 60 seconds.
        if (cacheDuration != null) {
            settings.settingsCache().updateConfigValue(SettingsCache.CACHE_DURATION, cacheDuration)
        } else {
            // Fall back to one day
            settings.settingsCache().updateConfigValue(SettingsCache.CACHE_DURATION, 86400)
        }
        // The update time is written on every call, even when no value was parsed.
        settings.settingsCache().updateConfigValue(SettingsCache.CACHE_UPDATED_TIME, System.currentTimeMillis())
        return Unit
    }

    private suspend fun fetchSettings(): Any? {
        val onFailure = third as suspend (Any?) -> Any?
        try {
            val connection = (first as RemoteSettingsFetcher).settingsUrl().openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            // Extra headers are set after Accept, so a map entry named Accept replaces it.
            for ((key, value) in extra as Map<String, String>) {
                connection.setRequestProperty(key, value)
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success; every other code, including other 2xx codes, goes to
            // onFailure.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                try {
                    while (true) {
                        // readLine drops line terminators, so the body is joined without newlines
                        // before parsing.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                } finally {
                    reader.close()
                    inputStream.close()
                }
                val json = JSONObject(builder.toString())
                (second as ContinuationBody)(json)
                return Unit
            }
            onFailure("Bad response code: $responseCode")
            return Unit
        } catch (e: Exception) {
            onFailure(e.message ?: e.toString())
            return Unit
        }
    }

    private suspend fun handleCommand(receiver: Any?): Any? {
        // Only ordinals 0 and 2 act; any other ordinal does nothing.
        when ((receiver as ShareCommand).ordinal) {
            0 -> (first as DataStream).collect(second as ValueCollector)
            // NO_VALUE means there is no initial value, so the replay cache is reset instead of
            // emitting.
            2 -> if (third === StreamOperators.NO_VALUE) {
                (second as FlowCollector).resetReplayCache()
            } else {
                (second as FlowCollector).tryEmit(third)
            }
        }
        return Unit
    }

    /**
     * EAGERLY collects at once, LAZILY waits for a subscriber, and any other mode starts and stops
     * collection from commands derived from the subscription count.
     */
    private suspend fun shareUpstream(): Any? {
        val upstream = second as DataStream
        val collector = third as SharedCollector
        val mode = first as ExecutionMode
        if (mode === ProgressState.EAGERLY) {
            upstream.collect(collector as ValueCollector)
            return Unit
        }
        if (mode !== ProgressState.LAZILY) {
            // distinctUntilChanged keeps a repeated command from re-running the handler; the kind
            // 5 body receives extra as the initial value.
            StreamOperators.collectLatest(
                StreamOperators.distinctUntilChanged(mode.commands(collector.subscriptionCount())),
                ContinuationBody(upstream, collector as FlowCollector, extra),
            )
            return Unit
        }
        // Wait for the first subscriber before collecting
        StreamOperators.firstMatching(collector.subscriptionCount(), CountPredicate(2, null, 1))
        upstream.collect(collector as ValueCollector)
        return Unit
    }

    private suspend fun runLocked(): Any? {
        val lock = second as SuspendLock
        // Unlocking happens in finally, so failure or cancellation in the scope still frees the
        // lock.
        lock.lock()
        try {
            CoroutineHelper.coroutineScope(O_2(third as ImageSource, null, 0))
        } finally {
            lock.unlock(null)
        }
        return Unit
    }

    private suspend fun expandImage(): Any? {
        val request = third as EditorHistory
        val viewModel = second as AIEditorViewModel
        val uiState = viewModel.uiState
        // An index of -1 or one past the end of history posts ExpandAction 2 on the main
        // dispatcher and stops.
        if ((uiState.value as AiEditorState).selectedIndex == -1 ||
            (uiState.value as AiEditorState).history.size <= (uiState.value as AiEditorState).selectedIndex
        ) {
            CoroutineHelper.withContext(MainDispatcher.dispatcher, ExpandAction(viewModel, null, 2))
            return Unit
        }
        val item = (uiState.value as AiEditorState).history[(uiState.value as AiEditorState).selectedIndex] as AIEditorScreenKt
        val expand = request as ExpandRequest
        // The product is zero when either dimension is zero; that case records a resize step
        // without calling the generator.
        if (expand.height * expand.width == 0) {
            // No target size: record a resize step back to the source image
            viewModel.addHistory(
                AIEditorScreenKt(
                    item.id,
                    item.isLoading,
                    item.sourceImage,
                    item.afterImage,
                    item.sourceImage,
                    EditType.RESIZE,
                    ResizeAction(expand.width, expand.height),
                ),
            )
            // History is added first; the current image switches only after the delay.
            CoroutineHelper.delay(100L)
            viewModel.setState((uiState.value as AiEditorState).copy(currentImage = item.sourceImage))
            EditorAnalytics.logExpand("${expand.width}:${expand.height}", false)
            return Unit
        }
        try {
            CoroutineHelper.withContext(MainDispatcher.dispatcher, ExpandAction(viewModel, null, 3))
            val file = viewModel.prepareImageFile(expand.context, item.afterImage, "expand") as File
            val prompt = ArtPromptDTO(
                artType = ArtType.AI_EDITOR,
                inputImage = file.absolutePath,
                ratio = "${expand.width}:${expand.height}",
            )
            val result = viewModel.generateArt(prompt) as ArtResult
            // An empty image URL counts as a failure and never reaches history.
            if (result.imageUrl.length <= 0) {
                Logger.tree.tag("AIEditorViewModel")
                Trace.debug()
                EditorAnalytics.logExpand("${expand.width}:${expand.height}", false)
                viewModel.showError()
                return Unit
            }
            val uploadedInputImage = result.prompt.uploadedInputImage
            // The uploaded input image is stored only when it is non-empty.
            if (uploadedInputImage != null && uploadedInputImage.length != 0) {
                viewModel.setState((uiState.value as AiEditorState).copy(uploadedInputImage = uploadedInputImage))
            }
            // When the selected entry is itself a resize, its original source is kept, so repeated
            // expands still point at the image from before any resize.
            val sourceImage = if (item.editType == EditType.RESIZE) item.sourceImage else item.afterImage
            viewModel.addHistory(
                AIEditorScreenKt(
                    sourceImage = sourceImage,
                    beforeImage = item.afterImage,
                    afterImage = result.imageUrl,
                    editType = EditType.RESIZE,
                    resize = ResizeAction(expand.width, expand.height),
                ),
            )
            CoroutineHelper.delay(200L)
            viewModel.setState((uiState.value as AiEditorState).copy(currentImage = result.imageUrl))
            EditorAnalytics.logExpand("${expand.width}:${expand.height}", true)
            // ExpandAction 4 is posted only when the expand succeeded.
            CoroutineHelper.withContext(MainDispatcher.dispatcher, ExpandAction(viewModel, null, 4))
            return Unit
        } catch (e: Exception) {
            e.printStackTrace()
            EditorAnalytics.logExpand("${expand.width}:${expand.height}", false)
            viewModel.showError()
            return Unit
        }
    }

    private suspend fun submitBuilderGalbeRio(): Any? {
        // The prompt lives in a shared Ref, so the callback task on the main dispatcher sees the
        // copy with the merged image path.
        val promptRef = second as Ref.ObjectRef<Any?>
        val viewModel = extra as GalbeRioBuilderViewModel
        try {
            val file = viewModel.mergeFaces(first as List<*>) as File
            promptRef.element = (promptRef.element as ArtPromptDTO).copy(inputImage = file.absolutePath)
            viewModel.setState(
                (viewModel.uiState.value as GalbeRioBuilderState).copy(artPrompt = promptRef.element as ArtPromptDTO),
            )
            CoroutineHelper.withContext(
                MainDispatcher.dispatcher,
                SuspendTask(third as GalbeRioCallback, promptRef, null, 17),
            )
            return Unit
        } catch (e: Exception) {
            Logger.tree.tag("GalbeRioBuilderViewModel")
            Trace.error()
            val reporter = CrashReporterProvider.getInstance()
            val keys = MapFactory.singleEntryMap("cause", "GalbeRioBuilderViewModel SubmitGalbeRio failed")
            val core = reporter.core
            // The exception is handed to the reporter's common worker; this call does not wait for
            // it.
            core.workers.common.submit(RecordExceptionTask(1, core, e, keys))
            CoroutineHelper.withContext(MainDispatcher.dispatcher, FailureTask(viewModel, null, 5))
            return Unit
        }
    }

    private suspend fun runScreenTask(): Any? {
        TaskRunner.run(
            ActionHandler(20),
            ScreenTask(extra as EditSession, first as CoroutineScope, second as MutableState, third as ArtRepository, 5),
        )
        return Unit
    }

    private suspend fun submitResultGalbeRio(): Any? {
        val callback = third as ResultCallback
        val viewModel = extra as GalbeRioResultViewModel
        val promptRef = second as Ref.ObjectRef<Any?>
        try {
            val file = viewModel.mergeFaces(first as List<*>) as File
            promptRef.element = (promptRef.element as ArtPromptDTO).copy(inputImage = file.absolutePath)
            viewModel.setState(
                (viewModel.uiState.value as GalbeRioResultState).copy(artPrompt = promptRef.element as ArtPromptDTO),
            )
            CoroutineHelper.withContext(MainDispatcher.dispatcher, SuspendTask(callback, promptRef, null, 26))
            return Unit
        } catch (e: Exception) {
            Logger.tree.tag("GalbeRioResultViewModel")
            Trace.error()
            val reporter = CrashReporterProvider.getInstance()
            val keys = MapFactory.singleEntryMap("cause", "GalbeRioResultViewModel SubmitGalbeRio failed")
            val core = reporter.core
            core.workers.common.submit(RecordExceptionTask(1, core, e, keys))
            CoroutineHelper.withContext(MainDispatcher.dispatcher, FailureTask(callback, null, 10))
            return Unit
        }
    }

    private suspend fun runWithHolderLock(receiver: Any?): Any? {
        // This throws if the scope was cancelled before the lock is requested.
        CoroutineHelper.ensureActive((receiver as CoroutineScope).coroutineContext)
        val lock = (second as Mv).b as SuspendLock
        // Acquire the lock, then always resume through the dispatcher
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            if (Suspensions.acquire(nC.b, lock, continuation) !== COROUTINE_SUSPENDED) {
                continuation.intercepted().resumeWith(Result.success(Unit))
            }
            COROUTINE_SUSPENDED
        }
        try {
            return CoroutineHelper.coroutineScope(third as suspend CoroutineScope.() -> Any?)
        } finally {
            // The lock is released even when the body fails or is cancelled.
            LockUtils.release(lock)
        }
    }

    private suspend fun animateToTarget(): Any? {
        val target = extra
        val animatable = first as AnimatedValue
        // An equal target returns without animating and without running the finish callback.
        if (target == animatable.valueState.value) {
            return Unit
        }
        animatable.animateTo(target, (second as MutableState).value as MotionSpec)
        // The callback is read after the animation ends, so the latest stored value is used.
        val onFinished = (third as MutableState).value as ((Any?) -> Any?)?
        onFinished?.invoke(animatable.currentValue())
        return Unit
    }

    /**
     * This loops until the scope is cancelled. Progress starts at 1 and the frame task may change
     * it; 0 means paused.
     */
    private suspend fun runFrames(receiver: Any?): Nothing {
        val scope = receiver as CoroutineScope
        val progress = Ref.FloatRef()
        progress.element = 1.0F
        while (true) {
            AnimationFunctions.withFrame(FrameTask(second as MutableState, third as FrameState, progress, scope, 3))
            if (progress.element == 0.0F) {
                // Paused: wait until the snapshot value allows running again
                StreamOperators.firstMatching(SnapshotStreams.fromSnapshot(ListenerBlock(scope, 26)), ValueCheck(2, null))
            }
        }
    }

    private suspend fun cycleZoom(): Any? {
        val zoomState = third as MutableState
        val zoomLevel = zoomState.value as ZoomLevel
        val ordinal = zoomLevel.ordinal
        // Ordinal 1 moves to Max, 2 moves to Min, and any other ordinal moves to Mid.
        zoomState.value = if (ordinal != 1) {
            if (ordinal != 2) ZoomLevel.Mid else ZoomLevel.Min
        } else {
            ZoomLevel.Max
        }
        // first maps the new level to the scale to animate to.
        val scale = ((first as (Any?) -> Any?)(zoomState.value as ZoomLevel) as Number).toFloat()
        val zoomable = extra as ZoomableState
        zoomable.animateZoom((second as PackedOffset).packedValue, scale, ZoomAnimationSpec(zoomable))
        return Unit
    }

    /**
     * isRunning is set before the stage runs and cleared in finally. finish receives the
     * cancellation only when this call was cancelled, and null otherwise.
     */
    private suspend fun runSession(receiver: Any?): Any? {
        val owner = first as SessionConfig
        val signal = owner.completion
        val job = CoroutineHelper.jobOf((receiver as CoroutineScope).coroutineContext)
        var cancellation: CancellationException? = null
        try {
            owner.isRunning = true
            owner.stage.execute(
                Priority.Default,
                SuspendTask2(second as Session, owner, third as Pipeline, job, null, 13),
            )
            signal.flush()
        } catch (e: CancellationException) {
            cancellation = e
            // The cancellation is rethrown so it still propagates after being recorded for finish.
            throw e
        } finally {
            owner.isRunning = false
            signal.finish(cancellation)
            owner.isPending = false
        }
        return Unit
    }

    private suspend fun seekTransition(receiver: Any?): Any? {
        val scope = receiver as CoroutineScope
        val target = second as TargetState
        val transition = first as Transition
        val current = transition.currentState
        val progress = transition.fraction
        // When not yet at the target, seeking happens under the transition mutex, and nothing
        // happens if no seek animation exists; when already at the target, the fraction is
        // animated back to zero.
        if (current.value != target) {
            val animation = transition.seekAnimation
            if (animation != null) {
                MutexRunner.runLocked(transition.mutex, SeekTask(animation, transition, target, null))
            }
        } else {
            // Duration is kept in nanoseconds
            val durationMillis = ((third as SeekAnimation).durationNanos.value as Number).toLong() / 1000000
            val start = progress.currentFraction()
            val spec = AnimationFunctions.tween((progress.currentFraction() * durationMillis).toInt())
            AnimationFunctions.animate(
                start,
                0.0F,
                animationSpec = spec,
                block = ComposeScreenLambda(23, scope, transition, target),
            )
        }
        return Unit
    }
}
