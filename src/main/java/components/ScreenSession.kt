package components

import android.os.SystemClock

/**
 * The time a screen stays in front: [start] when it enters composition, [stop] when it leaves.
 * [durationMillis] is the time of the last finished visit.
 */
class ScreenSession {
    private var startedAt: Long? = null

    /** Length of the last visit in milliseconds, 0 before one has ended. */
    var durationMillis: Long = 0L
        private set

    val isActive: Boolean get() = startedAt != null

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        val began = startedAt ?: return
        durationMillis = SystemClock.elapsedRealtime() - began
        startedAt = null
    }
}
