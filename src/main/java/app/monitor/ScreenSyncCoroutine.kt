/*
 * Wraps scope and state in a PageFlow, takes density from layoutInfo cast to ScreenActionCallback,
 * and passes both, with the index range, to FlowBatcher.scrollToItem.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.monitor

import app.playback.core.CoroutineScope
import scrolling.FlowBatcher

suspend fun screenSyncCoroutine(
    scope: CoroutineScope,
    state: ScreenState,
    startIndex: Int,
    endIndex: Int,
) {
    val rangeFlow = PageFlow(scope, state, 0)
    val f = (state.layoutInfo as ScreenActionCallback).density

    FlowBatcher.scrollToItem(rangeFlow, startIndex, endIndex, 100, f)
}
