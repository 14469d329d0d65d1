package app.art.callbacks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.MutatePriority
import A1.u0_2
import m0.c_2
import z0.x_2
import kotlin.math.max
import kotlin.math.min

class ListScrollTask(
    private val caseIndex: Int,
    private val state: PagerState
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    // The launch form the decompiled callers build: ListScrollTask(kind, continuation, state).
    constructor(caseIndex: Int, continuation: kotlin.coroutines.Continuation<*>?, state: PagerState) : this(caseIndex, state)

    // Launched as a coroutine block, it scrolls as run() does.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        when (caseIndex) {
            0 -> {
                x_2.g(0, state)
            }

            1 -> {
                x_2.g(0, state)
            }

            2 -> {
                x_2.s(state, 0)
            }

            3 -> {
                x_2.s(state, 1)
            }

            // Steps back by one, floored at 0. For example, currentPage = 0 gives 0 again.
            4 -> {
                val currentPage = state.currentPage
                state.animateScrollToPage(max(0, currentPage - 1), animationSpec = c_2.r(7, null))
            }

            // Steps forward, capped at pageCount - 1. For example, currentPage = 4 and pageCount = 5 stays 4.
            5 -> {
                val currentPage = state.currentPage
                state.animateScrollToPage(min(state.pageCount - 1, currentPage + 1), animationSpec = c_2.r(7, null))
            }
            6 -> {
                x_2.g(0, state)
            }
            // Skips the call rather than clamping when there is no earlier index.
            7 -> {
                if (state.currentPage - 1 >= 0) state.animateScrollToPage(state.currentPage - 1, animationSpec = c_2.r(7, null))
            }

            8 -> {
                if (state.currentPage + 1 < state.pageCount) state.animateScrollToPage(state.currentPage + 1, animationSpec = c_2.r(7, null))
            }
            else -> {
                state.scroll(MutatePriority.Default, u0_2(2, null, 6))
            }
        }
    }
}
