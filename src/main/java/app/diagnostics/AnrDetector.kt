/*
 * Looks for a not-responding error state that belongs to this app's uid. When it finds one, it
 * sends a report with the ANR short message and the main thread's current stack trace, encoded as
 * a JSON array of frame strings. lastStackTrace holds the last trace that was sent, so repeat
 * calls do not report an identical trace twice.
 */
package app.diagnostics

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.ui.saved.ReportQueue
import common.Util
import fensatix.FensaTix
import org.json.JSONArray
import threading.Logger
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {
    val appUid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    var lastStackTrace = ""
    val reportQueue = ReportQueue(3)
    fun reportAnrStack(activityManager: ActivityManager) {
        // Reporting is skipped while FensaTix flags this class.
        if (FensaTix.isShielded(AnrDetector::class.java)) return
        try {
            // processesInErrorState returns null when no process is in an error state, and the
            // safe call then does nothing.
            activityManager.processesInErrorState?.forEach {
                if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    // Entries from other uids are skipped; return@forEach only moves on to the
                    // next entry.
                    if (it.uid != appUid) return@forEach
                    val thread = Looper.getMainLooper().thread
                    with(thread) {
                        val stackTrace = JSONArray().apply {
                            thread.stackTrace.forEach { put(it.toString()) }
                        }.toString()
                        // Sends only when the trace differs from the last one sent and
                        // Logger.isUiThread accepts the main thread.
                        if (stackTrace != lastStackTrace && Logger.isUiThread(thread)) {
                            lastStackTrace = stackTrace
                            Util.createReport(it.shortMsg, stackTrace).send()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable is passed to FensaTix instead of propagating to the caller.
            FensaTix.shield(AnrDetector::class.java, e)
        }
    }
}
