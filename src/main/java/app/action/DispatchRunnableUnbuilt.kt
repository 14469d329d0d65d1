package app.action

import activity.ActivityRegistry

import ads.AdCache

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice

import camera.OperationCanceledException

import camera2.CameraControlImpl
import camera2.DeviceStateCallbacks
import camera2.ExposureCaptureListener

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.gms.internal.measurement.h2_2
import com.inmobi.media.y1_2
import com.inmobi.media.ya_2

import common.CaptureCallbackWrapper

import concurrent.Completer

import core.ExposureControl

import fensatix.FensaTix

import events.EventReceiver
import events.EventState

import iap.BillingClientWrapper
import iap.ProductType
import iap.PurchaseAutoLogger
import iap.PurchaseHistoryListener

import listeners.Event
import listeners.ListenerHolder

import outcome.Outcome

import player.VideoPlayer

import result.CallbackAndContract

import stream.ServerStream

import updates.Update

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.internal.Ref

/**
 * The modes of [DispatchRunnable] that stay out of the build, moved as they are (all but 5).
 * Same constructors and `when`.
 */
class DispatchRunnableUnbuilt(
    val listener: Any?,
    val eventCode: Int,
    val arg1: Any?,
    val deliverMode: Int
) : Runnable {

    /**
     * Same fields with arg1 and eventCode swapped, so callers can pass the argument before the
     * code.
     */
    constructor(listener: Any?, arg1: Any?, eventCode: Int, deliverMode: Int) : this(listener, eventCode, arg1, deliverMode)

    override fun run() {
        // deliverMode selects the listener type; what eventCode and arg1 mean depends on the
        // branch.
        when (deliverMode) {
            0 -> {
                val l = listener as ActionHost
                val item = l.handler as ActionHandler
                item.onAction(eventCode, arg1)
            }
            1 -> {
                val l = listener as AdCache
                val a = l.target as ServerStream
                h2_2.j(
                    a.javaClass.simpleName,
                    "(%x) Stream received (%s): %s",
                    1,
                    arrayOf<Any?>(System.identityHashCode(a), eventCode, arg1)
                )
                // Event code 1 marks the first message of the stream; every other code is treated
                // as a following message.
                if (eventCode == 1) {
                    a.onFirstMessage(arg1)
                } else {
                    a.onNextMessage(arg1)
                }
            }
            2 -> {
                y1_2.a(listener as y1_2, arg1 as ya_2, eventCode)
            }
            3 -> {
                MaxAdPlacer.b(listener as MaxAdPlacer, eventCode, arg1 as Collection<*>)
            }
            4 -> {
                val l = listener as ActivityRegistry
                val r = arg1 as Outcome
                val output = r.value as Serializable?
                val key = l.requestCodeToKey.get(eventCode) as String?
                if (key != null) {
                    @Suppress("UNCHECKED_CAST")
                    val entry = l.keyToCallback.get(key) as CallbackAndContract<Any?>?
                    if (entry?.callback == null) {
                        // With no callback registered yet, the output is kept by key so it can be
                        // delivered later, replacing any raw pending result.
                        l.pendingResults.remove(key)
                        l.parsedPendingResults.put(key, output)
                    } else {
                        val callback = entry.callback
                        // Removing the key makes delivery one-shot: a duplicate result for the
                        // same key finds it gone and is ignored.
                        if (l.launchedKeys.remove(key)) {
                            callback.onResult(output)
                        }
                    }
                }
            }
            6 -> {
                val clientRef = listener as Ref.ObjectRef<*>
                val context = arg1 as Context
                if (!FensaTix.isShielded(PurchaseAutoLogger::class.java)) {
                    try {
                        (clientRef.element as BillingClientWrapper).queryPurchaseHistory(
                            ProductType.SUBS,
                            PurchaseHistoryListener(context, eventCode, 1)
                        )
                    } catch (t: Throwable) {
                        // After one failure the class is shielded, so later runs skip the query
                        // entirely.
                        FensaTix.shield(PurchaseAutoLogger::class.java, t)
                    }
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val l = listener as CopyOnWriteArraySet<ListenerHolder<Any>>
                @Suppress("UNCHECKED_CAST")
                val event = arg1 as Event<Any>
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during invoke do not affect this pass.
                for (holder in l) {
                    if (!holder.released) {
                        // An event code of -1 delivers the event without recording a flag.
                        if (eventCode != -1) {
                            holder.flags.add(eventCode)
                        }
                        holder.needsIterationFinishedEvent = true
                        event.invoke(holder.listener)
                    }
                }
            }
            8 -> {
                val l = listener as EventReceiver
                l.onUpdate(eventCode, arg1 as Update)
            }
            9 -> {
                val l = listener as EventReceiver
                l.onState(eventCode, arg1 as EventState)
            }
            10 -> {
                val e = listener as ExposureControl
                val l = arg1 as Completer
                val controlInterJob = e.cameraControl as CameraControlImpl
                // When the camera is inactive, the index is reset under its lock and the completer
                // fails with a cancellation instead of starting a capture.
                if (!e.isActive) {
                    val c = e.exposureState as AdCache
                    synchronized(c.lock) { c.index = 0 }
                    l.setException(OperationCanceledException("Camera is not active."))
                    return
                }
                // Any earlier task is cleared first; the two checks below require both running
                // slots to be empty afterwards.
                e.clearRunningTask()
                VideoPlayer.checkState("mRunningCompleter should be null when starting set a new exposure compensation value", e.runningCompleter == null)
                VideoPlayer.checkState("mRunningCaptureResultListener should be null when starting set a new exposure compensation value", e.runningCaptureResultListener == null)
                val runListener = ExposureCaptureListener(eventCode, l)
                e.runningCaptureResultListener = runListener
                e.runningCompleter = l
                // The listener and completer are registered before the session config is updated,
                // so capture results triggered by that update are seen.
                controlInterJob.addCaptureResultListener(runListener)
                controlInterJob.updateSessionConfig()
            }
            11 -> {
                val wrapper = listener as CaptureCallbackWrapper
                (wrapper.callback as CameraCaptureSession.CaptureCallback)
                    .onCaptureSequenceAborted(arg1 as CameraCaptureSession, eventCode)
            }
            else -> {
                val wrapper = listener as DeviceStateCallbacks
                (wrapper.callback as CameraDevice.StateCallback).onError(arg1 as CameraDevice, eventCode)
            }
        }
    }
}
