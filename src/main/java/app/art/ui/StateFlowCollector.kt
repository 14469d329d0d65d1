/*
 * Handles focus changes by always mirroring the focus flag into stateValue and using otherState as
 * the previous value to detect changes.
 */
package app.art.ui

import androidx.compose.ui.focus.FocusState
import f1.a

class StateFlowCollector(
    val callback: (Boolean) -> Unit,
    val stateValue: O0.a0_2<Boolean>,
    val otherState: O0.a0_2<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val s = p1 as f1.r_2 as FocusState
        val b = s.a()
        stateValue.value = b
        // The callback only hears about changes of the stored flag
        if ((otherState.value as Boolean) != s.a()) {
            val b1 = s.a()
            callback(b1)
        }
        // Stored after the comparison, so focus going false then true fires callback(true) once.
        otherState.value = s.a()
    }
}
