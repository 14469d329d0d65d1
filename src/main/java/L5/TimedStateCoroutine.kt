package L5

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [app.ui.compose2.TimedStateCoroutine] in the form its Java callers start it: built from the
 * state, a completion (unused: each launch runs afresh) and the case, and launched as a suspend
 * block of a coroutine scope. Case 6 clears a busy flag after half a second.
 */
class TimedStateCoroutine(
    state: MutableState<*>,
    completion: Continuation<*>?,
    caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    private val timed = app.ui.compose2.TimedStateCoroutine(state as MutableState<Any?>, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        timed.run()
    }
}
