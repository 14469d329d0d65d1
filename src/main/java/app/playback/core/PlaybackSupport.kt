/*
 * Suspend helpers on an E_2 receiver that await pointer events in the Main pass and follow one
 * change by its id. The two find functions return a change once a_2.c on q_2.g(change, true) and
 * 0L is false, switching to a change with d set when q_2.c holds. forEachUntilUnavailable chains
 * findNextAvailable, and isItemUnavailable is their early check.
 */
package app.playback.core

import androidx.compose.ui.input.pointer.PointerEventPass
import g1.a_2
import g1.c
import kotlin.jvm.internal.Ref
import t1.E_2
import t1.j_2
import t1.l
import t1.q_2
import t1.r_2
// the shrunk members of the pointer scope and its changes (f, t, a, u, ...)
import t1.*

val FRAME_DURATION = 0.125f / 18

/**
 * Returns null at once for an unavailable id or when a later event lacks it, and returns null via
 * takeUnless when the found change's b() is true.
 */
suspend fun E_2.findNextAvailable(time: Long): r_2? {
    if (f.t.isItemUnavailable(time)) return null

    var targetId = time

    while (true) {
        val event = a(PointerEventPass.Main)
        val change = event.a.firstOrNull { q_2.d(it.a, targetId) } ?: return null

        when {
            q_2.c(change) -> {
                val alternativeId = event.a.firstOrNull { it.d }?.a
                    ?: return change.takeUnless { it.b() }
                targetId = alternativeId
            }

            !a_2.c(q_2.g(change, true), 0L) -> {
                return change.takeUnless { it.b() }
            }
        }
    }
}

suspend fun E_2.findPreviousAvailable(time: Long): r_2? {
    if (f.t.isItemUnavailable(time)) return null

    val startChange = f.t.a.firstOrNull { q_2.d(it.a, time) } ?: return null
    val startRef = Ref.ObjectRef<r_2?>()
    val currentRef = Ref.ObjectRef<r_2?>()
    currentRef.element = startChange
    val timeout = h().b()

    return try {
        val availableRef = Ref.BooleanRef()
        u(timeout) {
            while (true) {
                val current = currentRef.element ?: break
                val event = a(PointerEventPass.Main)
                val nextChange = event.a.firstOrNull { q_2.d(it.a, current.a) } ?: break

                if (q_2.c(nextChange)) {
                    // the followed pointer went up: continue with another pressed one, if any
                    val pressed = event.a.firstOrNull { it.d } ?: break
                    startRef.element = pressed
                    currentRef.element = pressed
                    continue
                }

                if (nextChange.b()) break

                if (!a_2.c(q_2.g(nextChange, true), 0L)) {
                    availableRef.element = true
                    break
                }
                currentRef.element = nextChange
            }
        }
        // Null unless the loop stopped on the a_2.c test; every other break gives null.
        if (availableRef.element) startRef.element ?: startChange else null
    } catch (exception: l) {
        // If u ends with l, the last switched-to change or the start change is returned.
        startRef.element ?: startChange
    }
}

suspend fun E_2.forEachUntilUnavailable(
    time: Long,
    action: (r_2) -> Unit
): Boolean {
    var nextChange = findNextAvailable(time) ?: return false

    // A first change where q_2.c holds returns true without calling action.
    while (!q_2.c(nextChange)) {
        action(nextChange)
        nextChange = findNextAvailable(nextChange.a) ?: return false
    }

    return true
}

fun j_2.isItemUnavailable(targetId: Long): Boolean {
    // A missing change gives null, which also counts as unavailable.
    return a.firstOrNull { q_2.d(it.a, targetId) }?.d != true
}
