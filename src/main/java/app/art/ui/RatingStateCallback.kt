package app.art.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the dialog that [state] shows. The generating screen's confirmation builds it with
 * [kind] 18, the only kind any caller names.
 */
class RatingStateCallback(
    private val state: MutableState<Any?>,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        state.value = false
        return Unit
    }
}
