package co.garrebex.base.ui.features.result.feedback

import androidx.compose.runtime.MutableState

/** Closes what [state] shows (kind 2: a dialog flag set back to false). */
class StateDismissLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        check(kind == 2) { "StateDismissLambda kind $kind" }
        state.value = false
        return Unit
    }
}
