/*
 * Suspends on the scope and keeps waiting until an event's b field reaches the deadline set by the
 * snapshot, then returns that event.
 */
package app.art.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import t1.b
import t1.h

class DelayedPollSuspend(
    val snapshot: t1.r_2,
    val variant: Int,
) : suspend (t1.E_2) -> t1.r_2 {
    override suspend fun invoke(scope: t1.E_2): t1.r_2 {
        val start = snapshot.b
        scope.h()
        // Only a down event at least 40 ms after the snapshot is accepted
        val deadline = 40L + start
        var change: t1.r_2
        // For example, if snapshot.b is 100 the deadline is 140, so an event at 130 is dropped and
        // one at 140 is returned.
        do {
            change = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                app.playback.core.G0_2.c(scope, continuation, 3)
            } as t1.r_2
        } while (change.b < deadline)
        return change
    }
}
