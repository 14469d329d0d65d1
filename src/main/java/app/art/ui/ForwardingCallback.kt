/*
 * Casts one untyped argument by mode and forwards it to next; a wrong type throws before next
 * runs.
 */
package app.art.ui

import app.registry.ActivityRegistry
import app.vector.ConnectionEvent
import app.vector.ConnectionState

class ForwardingCallback(val next: Function1<Any?, Unit>, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> next(p1 as P1.x_2)
            1 -> {
                val v = p1 as P1.x_2
                // Mode 1 flattens newlines, so "a\nb" reaches next as "a b".
                next(v.copy(text = v.text.replace("\n", " ")))
            }
            2 -> next(p1 as P1.x_2)
            3 -> next(p1 as ConnectionEvent)
            4 -> {
                val s = p1 as ConnectionState
                next(s)
                // Closing states finish the current activity, if one is registered, only after
                // next has seen them.
                if (s == ConnectionState.Closed || s == ConnectionState.Failed) ActivityRegistry.current?.finish()
            }
            else -> { p1 as Float; next(p1) }
        }
    }
}
