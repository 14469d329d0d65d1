/*
 * Wraps one of many small deferred actions in a Runnable: a mode number picks the action, and
 * three Object slots hold its inputs. The generic constructor takes any mode with caller-matched
 * values, while the typed constructors fix modes 3, 15, 18 and 28. run() switches on the mode,
 * casts the slots to that case's types and calls into the objects they hold. Several cases only
 * forward to static helpers. Others hold their own logic: request bookkeeping, callback delivery,
 * personalization logging, encoder session setup, codec shutdown and observer registration. The
 * runner keeps no state of its own; each run acts only through the objects in its slots.
 */
package app.camera;

import network.ArtGenerateLaunchBlock;
import network.PendingCall;
import network.ResponseCallback;

import cameracore.OutputConfig;
import cameracore.UpscaleAction;

import cameraimpl.ErrorEvent;
import cameraimpl.FrameTimebase;
import cameraimpl.ObservedSource;
import cameraimpl.OutputRegistry;
import cameraimpl.OutputRegistryBuilder;
import cameraimpl.StateObserver;

import tasks.ScreenActionCallback;

import videoprocessing.EditorCallbacks;
import videoprocessing.EncoderSession;
import videoprocessing.ProcessingNode;

import emoji.FontLoader;
import emoji.FontRequestLoader;
import emoji.LoadCallback;
import emoji.ModeChangeCallback;
import emoji.TimeSource;

import video.OutputSpec;
import video.PageFlow;
import video.RecorderCallback;
import video.RecorderHandle;
import video.ScreenState;
import video.VideoRecorder;

import encoder.EncoderEventSink;
import encoder.EncoderTimeTask;
import encoder.MediaEncoder;
import encoder.NotifyObserverTask;
import encoder.ObservableState;
import encoder.SurfaceInput;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.datastore.preferences.protobuf.r0_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.I_2;

import analytics.EventLogger;
import analytics.EventLoggerImpl;

import bundles.Bundles;

import callbacks.ClickCallback;
import callbacks.ResultCallback;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.internal.ads.Hn;
import com.google.android.gms.internal.measurement.B1;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.commons.core.configs.AdConfig;
import com.inmobi.media.E0_2;
import com.inmobi.media.Lb_2;
import com.inmobi.media.N7_2;
import com.inmobi.media.Qb_2;
import com.inmobi.media.T7_2;
import com.inmobi.media.V1_2;
import com.inmobi.media.b2_2;
import com.inmobi.media.ea_2;
import com.inmobi.media.h6_2;
import com.inmobi.media.hd_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.uc_2;
import com.inmobi.media.w5_2;
import com.inmobi.media.ya_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.microsoft.clarity.ClarityConfig;
import com.microsoft.clarity.g.b0_2;

import concurrent.FutureResult;
import concurrent.ResultCompleter;

import config.ConfigSnapshot;
import config.ConfigureTask;

import editor.EntryDispatcher;

import effects.EffectProcessor;

import encoding.EncoderProvider;
import encoding.EncoderState;

import futureutils.FutureListenerTask;
import futureutils.FutureUtils;
import futureutils.ImmediateFailure;

import inject.LazyProvider;

import listenable.PendingResult;

import mediation.InitializationListener;

import messaging.IntentHandler;

import personalization.PersonalizationListener;

import player.VideoPlayer;

import states.StateNames;

import threading.OrderedExecutor;
import threading.TypeTokens;

import videoquirks.VideoDeviceQuirks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import capture.MessageFormatter;

/**
 * Runs one of several deferred actions, chosen by the mode it was created with.
 */
public final class TaskRunner implements Runnable {
    /**
     * Values 0 to 28 have their own cases in run(); any other value, negative ones included, takes
     * the default branch, which registers an observer.
     */
    public final int mode;
    public final Object argument;
    public final Object target;
    public final Object extra;

    /**
     * Nothing is checked here. A slot whose type does not match the chosen mode fails only later,
     * with a ClassCastException when run() casts it.
     */
    public TaskRunner(int mode, Object target, Object argument, Object extra) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * On run, the node's renderer receives outputConfig, and the completer is settled with null on
     * success or with the RuntimeException that update threw.
     */
    public TaskRunner(ProcessingNode processingNode, OutputConfig outputConfig, ResultCompleter completer) {
        this.mode = 15;
        Map map = Collections.EMPTY_MAP;
        this.target = processingNode;
        this.argument = outputConfig;
        this.extra = completer;
    }

    /**
     * Same contract as the mode-15 constructor, but aimed at the effect processor's renderer.
     */
    public TaskRunner(EffectProcessor effectProcessor, OutputConfig outputConfig, ResultCompleter completer) {
        this.mode = 18;
        Map map = Collections.EMPTY_MAP;
        this.target = effectProcessor;
        this.argument = outputConfig;
        this.extra = completer;
    }

    /**
     * On run, the map and context go to the adapter class's shared initializer together with a
     * listener that wraps the completion callback.
     */
    public TaskRunner(MintegralMediationAdapter mintegralMediationAdapter, Map map, Context context, InitializationCompleteCallback initializationCompleteCallback) {
        this.mode = 3;
        this.target = map;
        this.argument = context;
        this.extra = initializationCompleteCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RequestMonitor monitor = (RequestMonitor) this.target;
                RequestListener requestListener = (RequestListener) this.argument;
                PendingResult pendingRequest = (PendingResult) this.extra;
                // getClass() throws NullPointerException when no monitor was given, so nothing is
                // logged or removed in that case.
                monitor.getClass();
                Log.d("RequestMonitor", "RequestListener " + requestListener + " done " + monitor);
                monitor.pending.remove(pendingRequest);
                return;
            case 1:
                Hn callHolder = (Hn) this.target;
                ResponseCallback responseCallback = (ResponseCallback) this.argument;
                ArtGenerateLaunchBlock response = (ArtGenerateLaunchBlock) this.extra;
                // Cancellation is checked when the task runs, not when the response arrived. A
                // call canceled in between reports a failure with IOException("Canceled") and the
                // response is dropped.
                PendingCall call = (PendingCall) callHolder.c;
                if (call.delegate.isCanceled()) {
                    responseCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    responseCallback.onResponse(call, response);
                }
                return;
            // Delivers the stored throwable as a failure for the same held call, with no
            // cancellation check.
            case 2:
                ((ResponseCallback) this.argument).onFailure((PendingCall) ((Hn) this.target).c, (Throwable) this.extra);
                return;
            case 3:
                // The listener is created fresh on each run, so running this task twice starts two
                // separate initializations with separate listeners.
                MintegralMediationAdapter.a.init((Map) this.target, (Context) this.argument, new InitializationListener((InitializationCompleteCallback) this.extra, 9));
                return;
            case 4:
                GenerateArtCoroutine generateArtCoroutine = (GenerateArtCoroutine) this.target;
                ObservedSource previousSource = (ObservedSource) this.argument;
                ObservedSource nextSource = (ObservedSource) this.extra;
                F_2 liveData = (I_2) generateArtCoroutine.data;
                // The previous source is handed over only when non-null, which is the case on a
                // first attachment; the next source is always handed over after it.
                if (previousSource != null) {
                    liveData.i(previousSource);
                }
                liveData.f(nextSource);
                return;
            case 5:
                // Modes 5 to 13 each forward all three slots, cast to the static target's
                // parameter types, and add no logic of their own.
                E0_2.a((E0_2) this.target, (ClickCallback) this.argument, (ResultCallback) this.extra);
                return;
            case 6:
                Lb_2.c((String) this.target, (Map) this.argument, (Qb_2) this.extra);
                return;
            case 7:
                N7_2.a((N7_2) this.target, (T7_2) this.argument, (ViewGroup) this.extra);
                return;
            case 8:
                b2_2.a((V1_2) this.target, (b2_2) this.argument, (Handler) this.extra);
                return;
            case 9:
                ea_2.a((ea_2) this.target, (h6_2) this.argument, (JSONObject) this.extra);
                return;
            case 10:
                hd_2.a((AdConfig.WebAssetCacheConfig) this.target, (hd_2) this.argument, (Context) this.extra);
                return;
            case 11:
                rc_2.a((E0_2) this.target, (rc_2) this.argument, (InMobiAdRequestStatus) this.extra);
                return;
            case 12:
                uc_2.b((InMobiUnifiedIdInterface) this.target, (JSONObject) this.argument, (Error) this.extra);
                return;
            case 13:
                w5_2.a((w5_2) this.target, (ya_2) this.argument, (Context) this.extra);
                return;
            case 14:
                ProcessingNode node = (ProcessingNode) this.target;
                Runnable releasedAction = (Runnable) this.argument;
                Runnable activeAction = (Runnable) this.extra;
                // The released flag is read when the task runs, not when it is built, so a release
                // that happens in between still routes to releasedAction.
                if (node.released) {
                    releasedAction.run();
                    return;
                } else {
                    activeAction.run();
                    return;
                }
            case 15:
                ProcessingNode processingNode = (ProcessingNode) this.target;
                OutputConfig outputConfig = (OutputConfig) this.argument;
                Map map = Collections.EMPTY_MAP;
                ResultCompleter completer = (ResultCompleter) this.extra;
                try {
                    // A RuntimeException thrown by update fails the completer instead of leaving
                    // run(), so a caller waiting on the completer always gets an outcome for that
                    // exception type.
                    processingNode.renderer.update(outputConfig);
                    completer.complete(null);
                    return;
                } catch (RuntimeException e) {
                    completer.fail(e);
                    return;
                }
            // Hands the callbacks and the map entry to the dispatcher in one call.
            case 16:
                ((EntryDispatcher) this.target).dispatch((EditorCallbacks) this.argument, (Map.Entry) this.extra);
                return;
            case 17:
                IntentHandler intentHandler = (IntentHandler) this.target;
                Intent intent = (Intent) this.argument;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                // The finally block sets the result to null whether handle returns or throws.
                // Waiters on the task therefore always finish, and an exception from handle still
                // leaves run() after the result is set.
                try {
                    intentHandler.handle(intent);
                    return;
                } finally {
                    taskCompletionSource.setResult(null);
                }
            case 18:
                EffectProcessor effectProcessor = (EffectProcessor) this.target;
                OutputConfig outputConfig2 = (OutputConfig) this.argument;
                Map map2 = Collections.EMPTY_MAP;
                ResultCompleter completer2 = (ResultCompleter) this.extra;
                try {
                    // Same success and failure contract as mode 15, applied to the effect
                    // processor's renderer.
                    effectProcessor.renderer.update(outputConfig2);
                    completer2.complete(null);
                    return;
                } catch (RuntimeException e2) {
                    completer2.fail(e2);
                    return;
                }
            case 19:
                EffectProcessor effectProcessor2 = (EffectProcessor) this.target;
                Runnable releasedAction2 = (Runnable) this.argument;
                Runnable activeAction2 = (Runnable) this.extra;
                // Same run-time routing as mode 14, keyed on the effect processor's released flag.
                if (effectProcessor2.released) {
                    releasedAction2.run();
                    return;
                } else {
                    activeAction2.run();
                    return;
                }
            case 20:
                PersonalizationListener personalizationListener = (PersonalizationListener) this.target;
                String configKey = (String) this.argument;
                ConfigSnapshot snapshot = (ConfigSnapshot) this.extra;
                Hn state = personalizationListener.state;
                // The logger comes lazily from a provider held by the listener's state; a null
                // logger skips all logging.
                EventLogger eventLogger = (EventLogger) ((LazyProvider) state.b).get();
                if (eventLogger != null) {
                    JSONObject personalization = snapshot.personalization;
                    // Logging requires every check below to pass: non-empty personalization and
                    // values objects, an assignment object for the key, and a non-empty choiceId.
                    // Any failed check returns silently.
                    if (personalization.length() >= 1) {
                        JSONObject values = snapshot.values;
                        if (values.length() >= 1) {
                            JSONObject assignment = personalization.optJSONObject(configKey);
                            if (assignment != null) {
                                String choiceId = assignment.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map loggedChoices = (Map) state.c;
                                    // log each choice for a key only once
                                    synchronized (loggedChoices) {
                                        // The comparison and the put happen under one lock. For
                                        // key "k": a first run with choiceId "c1" logs and stores
                                        // "c1", a repeat with "c1" returns here, and a later "c2"
                                        // logs again and replaces it. Two concurrent runs with the
                                        // same choice log once.
                                        if (choiceId.equals(((Map) state.c).get(configKey))) {
                                            return;
                                        }
                                        ((Map) state.c).put(configKey, choiceId);
                                    }
                                    Bundle bundle = Bundles.of("arm_key", configKey);
                                    bundle.putString("arm_value", values.optString(configKey));
                                    bundle.putString("personalization_id", assignment.optString("personalizationId"));
                                    // optInt falls back to -1 when armIndex is absent or cannot be
                                    // read as a number.
                                    bundle.putInt("arm_index", assignment.optInt("armIndex", -1));
                                    bundle.putString("group", assignment.optString("group"));
                                    EventLoggerImpl loggerImpl = (EventLoggerImpl) eventLogger;
                                    loggerImpl.logEvent("fp", bundle, "personalization_assignment");
                                    // A second event follows the assignment event and carries only
                                    // the choice id.
                                    Bundle choiceBundle = new Bundle();
                                    choiceBundle.putString("_fpid", choiceId);
                                    loggerImpl.logEvent("fp", choiceBundle, "_fpc");
                                }
                            }
                        }
                    }
                }
                return;
            case 21:
                ModeChangeCallback modeChangeCallback = (ModeChangeCallback) this.target;
                ScreenActionCallback screenActionCallback = (ScreenActionCallback) this.argument;
                ThreadPoolExecutor loadExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    FontRequestLoader requestLoader = r0_2.i(modeChangeCallback.context);
                    // A null loader is turned into an exception so that it reaches the same catch
                    // block as any load failure.
                    if (requestLoader == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader fontLoader = (FontLoader) requestLoader.loader;
                    // The executor is stored under the loader's own lock and before load is
                    // called, so it is already set when that load begins.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = loadExecutor;
                    }
                    requestLoader.loader.load(new LoadCallback(screenActionCallback, loadExecutor));
                } catch (Throwable e3) {
                    screenActionCallback.fail(e3);
                    loadExecutor.shutdown();
                }
                return;
            case 22:
                VideoRecorder videoRecorder = (VideoRecorder) this.target;
                UpscaleAction upscaleAction = (UpscaleAction) this.argument;
                FrameTimebase frameTimebase = (FrameTimebase) this.extra;
                UpscaleAction previousAction = videoRecorder.activeRequest;
                // A previous request that was never serviced is declined before it is replaced; a
                // serviced or null previous request is just overwritten. The new request and
                // timebase are stored before configure runs.
                if (previousAction != null && !previousAction.isServiced()) {
                    videoRecorder.activeRequest.decline();
                }
                videoRecorder.activeRequest = upscaleAction;
                videoRecorder.activeTimebase = frameTimebase;
                videoRecorder.configure(upscaleAction, frameTimebase, true);
                return;
            case 23:
                RecorderHandle recorderHandle = (RecorderHandle) this.target;
                UpscaleAction request = (UpscaleAction) this.argument;
                FrameTimebase timebase = (FrameTimebase) this.extra;
                VideoRecorder recorder = recorderHandle.recorder;
                // Only a request that is not yet serviced can start session work; a serviced one
                // goes straight to the log line at the end.
                if (!request.isServiced()) {
                    EncoderSession currentSession = recorder.encoderSession;
                    OrderedExecutor sequentialExecutor = recorder.sequentialExecutor;
                    int stateIndex = MessageFormatter.ordinal(currentSession.state);
                    boolean alreadyConfigured = false;
                    // Session state ordinals 0, 2 and 4 always get a new session. Ordinals 1 and 3
                    // keep the current session only when it was built for this same request object
                    // (reference equality); any other ordinal throws. For example, ordinal 3 with
                    // the same request skips setup and only logs.
                    if (stateIndex == 1 || stateIndex == 3) {
                        // a session in these states is kept when it was configured for this request
                        alreadyConfigured = (UpscaleAction) currentSession.request == request;
                    } else if (stateIndex != 0 && stateIndex != 2 && stateIndex != 4) {
                        throw new IllegalStateException("State " + StateNames.name(currentSession.state) + " is not handled");
                    }
                    if (!alreadyConfigured) {
                        EncoderSession session = new EncoderSession(recorder.ioExecutor, sequentialExecutor, recorder.workExecutor);
                        OutputSpec outputSpec = (OutputSpec) VideoRecorder.currentValue(recorder.specSource);
                        EncoderProvider encoderProvider = recorder.encoderProvider;
                        PendingResult configured;
                        // A fresh session is expected at ordinal 0. Otherwise the failure is
                        // wrapped as an already-failed result instead of being thrown, so it still
                        // reaches the recorder callback below.
                        if (MessageFormatter.ordinal(session.state) != 0) {
                            IllegalStateException failure = new IllegalStateException("configure() shouldn't be called in "
                                    .concat(StateNames.name(session.state)));
                            configured = new ImmediateFailure(failure, 1);
                        } else {
                            // The state and the request are set before any of the session's
                            // futures are built from it.
                            session.state = 2;
                            session.request = request;
                            com.facebook.appevents.j_2.l("VideoEncoderSession", "Create VideoEncoderSession: " + session);
                            session.readyFuture = B1.s(new ScreenState(session, 0));
                            session.releasedFuture = B1.s(new ScreenState(session, 1));
                            FutureResult configureFuture = B1.s(new ConfigureTask(session, request, timebase, encoderProvider, outputSpec));
                            DeferredAction onConfigured = new DeferredAction(session, 17);
                            Executor sessionExecutor = (Executor) session.executor;
                            // The configured action listens on the session's own executor, while
                            // the recorder callback below uses the recorder's sequential executor.
                            configureFuture.addListener(new FutureListenerTask(0, configureFuture, onConfigured), sessionExecutor);
                            configured = FutureUtils.wrap(configureFuture);
                        }
                        // The new session replaces the current one right away, before its
                        // configuration completes, and this happens on the failure path too.
                        recorder.encoderSession = session;
                        RecorderCallback recorderCallback = new RecorderCallback(1, recorderHandle, session);
                        configured.addListener(new FutureListenerTask(0, configured, recorderCallback), sequentialExecutor);
                        return;
                    }
                }
                // Reached when the request was already serviced or the current session was built
                // for it; nothing changes apart from this log.
                com.facebook.appevents.j_2.B("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() + " VideoEncoderSession: " + recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            case 24:
                AtomicBoolean cancelled = (AtomicBoolean) this.target;
                OutputRegistry registry = (OutputRegistryBuilder) this.argument;
                PageFlow pageFlow = (PageFlow) this.extra;
                VideoPlayer.check("Surface update cancellation should only occur on main thread.", TypeTokens.isMainThread());
                // The flag is set before the removals. Removing a pageFlow that is not in the
                // surface list leaves that list unchanged.
                cancelled.set(true);
                ((ArrayList) registry.config.surfaces).remove(pageFlow);
                registry.outputs.remove(pageFlow);
                return;
            case 25:
                // Modes 25 and 26 forward their three slots unchanged, like modes 5 to 13.
                com.microsoft.clarity.a.I_2.a((Application) this.target, (ClarityConfig) this.argument, (com.microsoft.clarity.k.d_2) this.extra);
                return;
            case 26:
                b0_2.b((ClickCallback) this.target, (ResultCallback) this.argument, (ClickCallback) this.extra);
                return;
            case 27:
                MediaEncoder mediaEncoder = (MediaEncoder) this.target;
                ArrayList returnedBuffers = (ArrayList) this.argument;
                Runnable onStopped = (Runnable) this.extra;
                // In state 8 the codec is not touched. Otherwise it is flushed only for surface
                // input with flushing allowed and the device quirk absent, and stopped in every
                // other case. For example, surface input with no quirk flushes and sets flushed,
                // which later skips the codec reset.
                if (mediaEncoder.state != 8) {
                    if (!returnedBuffers.isEmpty()) {
                        com.facebook.appevents.j_2.l(mediaEncoder.tag, "encoded data and input buffers are returned");
                    }
                    if (!(mediaEncoder.input instanceof SurfaceInput) || mediaEncoder.flushDisabled || VideoDeviceQuirks.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        mediaEncoder.codec.stop();
                    } else {
                        mediaEncoder.codec.flush();
                        mediaEncoder.flushed = true;
                    }
                }
                // onStopped runs on every path, after the codec handling and before any state
                // change.
                onStopped.run();
                // The state is read after onStopped has run, so any change that callback makes
                // decides the branch below.
                int encoderState = mediaEncoder.state;
                // State 7 releases the encoder. Any other state resets the codec unless it was
                // flushed and returns to state 1. States 5 and 6 also schedule a time task with
                // the current time, and state 6 additionally runs the pending start.
                if (encoderState == 7) {
                    mediaEncoder.releaseNow();
                } else {
                    if (!mediaEncoder.flushed) {
                        mediaEncoder.resetCodec();
                    }
                    mediaEncoder.setState(1);
                    if (encoderState == 5 || encoderState == 6) {
                        mediaEncoder.timeSource.getClass();
                        long now = TimeSource.now();
                        mediaEncoder.executor.execute(new EncoderTimeTask(mediaEncoder, now, 1));
                        if (encoderState == 6) {
                            mediaEncoder.startPending();
                        }
                    }
                }
                return;
            case 28:
                EncoderEventSink eventSink = (EncoderEventSink) this.target;
                String message = (String) this.argument;
                Throwable cause = (Throwable) this.extra;
                // The message and the cause travel together as one error event posted to the sink.
                eventSink.post(new ErrorEvent(message, cause));
                return;
            default:
                ObservableState observable = (ObservableState) this.target;
                StateObserver observer = (StateObserver) this.argument;
                Executor executor = (Executor) this.extra;
                // The getClass() calls throw NullPointerException for a null observer or executor
                // before the map changes.
                Map observers = observable.observers;
                observer.getClass();
                executor.getClass();
                // Registering the same observer again replaces its executor, as Map.put does, and
                // sends it the current state again.
                observers.put(observer, executor);
                EncoderState currentState = observable.state;
                // The state is read after registration and delivered at once on the observer's
                // executor, so a new observer gets the current state without waiting for a change.
                executor.execute(new NotifyObserverTask(observer, currentState));
                return;
        }
    }

    /**
     * Builds a mode-28 task that posts the message and cause to the sink as an error event.
     */
    public TaskRunner(EncoderEventSink eventSink, int code, String message, Throwable cause) {
        this.mode = 28;
        this.target = eventSink;
        this.argument = message;
        this.extra = cause;
    }
}
