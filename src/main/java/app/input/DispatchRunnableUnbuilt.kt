package app.input

// The kinds of DispatchRunnable that can't compile here (README), as the first commit wrote them;
// this file is not in the build. The built class keeps kind 7.

import android.graphics.SurfaceTexture
import android.net.Network
import android.os.Trace
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView

import camera.CaptureSessionController
import camera.RequestQueue
import camera.SurfaceRequestCallback
import capture.CompleterHolder
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.h2_2
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ca_2
import com.inmobi.media.I6_2
import com.inmobi.media.Ic
import com.inmobi.media.J2_2
import com.inmobi.media.K1_2
import com.inmobi.media.K9_2
import com.inmobi.media.N_2
import com.inmobi.media.O0_2
import com.inmobi.media.S2_2
import com.inmobi.media.a2_2
import com.inmobi.media.b_2
import com.inmobi.media.cd
import com.inmobi.media.d4_2
import com.inmobi.media.dd
import com.inmobi.media.f1_2
import com.inmobi.media.k_2
import common.Holder
import device.CameraController
import device.CameraStateCallback
import futures.CallbackFuture
import player.SurfaceListener
import processing.SurfaceEdge
import remote.AbstractStream
import remote.OnlineStateTracker
import remote.StreamRunnable
import remote.StreamState
import retry.RetryTask
import scheduling.DelayedTask
import streams.StreamCallbackHolder
import threading.Threads
import timeouts.TimeoutTask
import util.TimerId
import util.WorkQueue
import video.VideoSurfaceView

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture

import org.json.JSONObject

/**
 * Runs one action chosen by kind. target must have the type that kind's branch casts to, or run
 * throws ClassCastException.
 */
class DispatchRunnableUnbuilt(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The flag is cleared before the event is re-sent, even if the check below throws.
                val hostView = target as ComposeHostView
                hostView.hoverExitReceived = false
                val event: MotionEvent = hostView.previousMotionEvent!!
                // previousMotionEvent must still be the stored ACTION_HOVER_EXIT (actionMasked
                // 10). Any other event means it was replaced before this ran, so this throws
                // instead of re-sending the wrong event. A null event also throws, through !!.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                hostView.sendMotionEvent(event)
            }
            1 -> {
                val delegate = target as AccessibilityDelegate
                // Each trace section ends in finally, so a throw cannot leave a section open.
                // Layout runs before the semantics check.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // This is reached only if both steps return normally. A throw from either leaves
                // checkingForSemanticsChanges true.
                delegate.checkingForSemanticsChanges = false
            }
            2 -> {
                val holder = target as CompleterHolder
                val completer = holder.completer
                // Completes at most once: completer is nulled after set(null), so a repeated run
                // does nothing.
                if (completer != null) {
                    completer.set(null)
                    holder.completer = null
                }
            }
            3 -> {
                val stream = (target as StreamCallbackHolder).stream as AbstractStream
                val simpleName = stream.javaClass.simpleName
                h2_2.j(simpleName, "(%x) Stream is open", 1, arrayOf<Any?>(System.identityHashCode(stream)))
                stream.state = StreamState.Open
                // Opening resets the backoff. A health check is scheduled only if none is pending,
                // so repeated opens never stack timers.
                stream.backoff.reset()
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.workerQueue.enqueueAfterDelay(
                        TimerId.HEALTH_CHECK_TIMEOUT,
                        AbstractStream.HEALTH_CHECK_TIMEOUT_MS,
                        StreamRunnable(stream, 1)
                    )
                }
            }
            4 -> {
                val tracker = target as OnlineStateTracker
                // The timer field is cleared first because this run is that timer firing. The
                // assertion requires state 1, then the state moves to 3.
                tracker.onlineStateTimer = null
                J1_2.r(tracker.state == 1, "Timer should be canceled if we transitioned to a different state.")
                val locale = Locale.ENGLISH
                tracker.logWarning("Backend didn't respond within 10 seconds\n")
                tracker.setState(3)
            }
            5 -> {
                val queue = target as RequestQueue
                // Both fields change under queue.lock, so a concurrent enqueue never sees
                // pendingFuture cleared while the old request is still held.
                synchronized(queue.lock) {
                    queue.pendingFuture = null
                    val request = queue.pendingRequest
                    if (request != null) {
                        queue.pendingRequest = null
                        queue.submitRequest(request)
                    }
                }
            }
            6 -> {
                (target as CaptureSessionController).refresh()
            }
            8 -> {
                val task = target as DelayedTask
                (task.queue as WorkQueue).checkOnQueueThread()
                // Must run on the queue's thread. The runnable runs only while scheduledFuture is
                // non-null, and markDone is called before it.
                if ((task.scheduledFuture as ScheduledFuture<*>?) != null) {
                    task.markDone()
                    (task.runnable as Runnable).run()
                }
            }
            9 -> {
                val edge = ((target as SurfaceRequestCallback).holder as Holder).value as SurfaceEdge?
                if (edge != null) {
                    val output = edge.output
                    // Main thread only. Only an open output without a pending request gets
                    // closeRequested set, so repeated runs change nothing.
                    Threads.checkMainThread()
                    if (!output.isClosed && !output.closeRequested) {
                        output.closeRequested = true
                    }
                }
            }
            10 -> {
                val surfaceView = target as VideoSurfaceView
                val surface: Surface? = surfaceView.surface
                if (surface != null) {
                    // Every listener's player drops the surface before the Surface is released
                    // below. The copy-on-write list lets listeners change during this loop.
                    for (listener in surfaceView.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                        listener.player.setVideoSurface(null)
                    }
                }
                val surfaceTexture: SurfaceTexture? = surfaceView.surfaceTexture
                surfaceTexture?.release()
                surface?.release()
                // Fields are nulled so a second run finds nothing to release.
                surfaceView.surfaceTexture = null
                surfaceView.surface = null
            }
            11 -> {
                InMobiAudio.a(target as InMobiAudio)
            }
            12 -> {
                val callback = target as CameraStateCallback
                // Reopens only if the camera is still in state 4 when this runs. Any state change
                // since it was posted makes this a no-op.
                if (callback.camera.state == 4) {
                    callback.camera.tryReopen(false)
                }
            }
            13 -> {
                val retryTask = target as RetryTask
                // Resumes only if the controller is still in state 9 at run time.
                if ((retryTask.target as CameraController).state == 9) {
                    (retryTask.target as CameraController).resume()
                }
            }
            14 -> {
                val future = target as CallbackFuture
                // true allows the running work to be interrupted.
                future.cancel(true)
            }
            15 -> {
                TimeoutTask.fire(target as TimeoutTask)
            }
            16 -> {
                Ca_2.a(target as Ca_2)
            }
            17 -> {
                I6_2.a(target as I6_2)
            }
            18 -> {
                Ic.a(target as Ic)
            }
            19 -> {
                J2_2.a(target as J2_2)
            }
            20 -> {
                K1_2.a(target as K1_2)
            }
            21 -> {
                K9_2.b(target as JSONObject)
            }
            22 -> {
                N_2.a(target as N_2)
            }
            23 -> {
                O0_2.a(target as O0_2)
            }
            24 -> {
                S2_2.b(target as Network)
            }
            25 -> {
                a2_2.a(target as WebView)
            }
            26 -> {
                b_2.b(target as b_2)
            }
            27 -> {
                cd.a(target as dd)
            }
            28 -> {
                d4_2.a(target as d4_2)
            }
            else -> {
                // Catches every kind above 28 and any negative kind.
                f1_2.b(target as k_2)
            }
        }
    }
}
