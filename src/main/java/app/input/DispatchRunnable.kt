/*
 * Runs the work its kind picks; only kind 7 does anything, and any other kind throws
 * IllegalStateException. Kind 7 rethrows the Throwable held in target on whichever thread runs it.
 * An OutOfMemoryError is rethrown as a new OutOfMemoryError with a sizing hint and the original as
 * cause, and anything else is wrapped in a RuntimeException.
 */
package app.input

import android.graphics.SurfaceTexture
import android.net.Network
import android.os.Trace
import android.view.MotionEvent
import android.view.Surface
import android.webkit.WebView

import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.h2_2

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture

import org.json.JSONObject

class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            7 -> {
                // target must hold a Throwable, or the cast throws ClassCastException before any
                // wrapping.
                val th = target as Throwable
                if (th !is OutOfMemoryError) {
                    throw RuntimeException("Internal error in Cloud Firestore (25.1.4).", th)
                }
                val oomError = OutOfMemoryError("Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                oomError.initCause(th)
                throw oomError
            }
            // The other kinds are in DispatchRunnableUnbuilt, out of the build (README).
            else -> throw IllegalStateException("DispatchRunnable kind $kind is not in the build")
        }
    }
}
