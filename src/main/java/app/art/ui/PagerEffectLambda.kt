package app.art.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * The effect the onboarding screen runs each time its pager settles on another page: it records
 * the page shown. [completion] and [kind] are the compiled lambda's continuation slot and body
 * number, which this one body does not need.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PagerEffectLambda(pagerState: PagerState, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    Logger.tag("IntroPager").d("page ${pagerState.currentPage + 1} of ${pagerState.pageCount}")
}
