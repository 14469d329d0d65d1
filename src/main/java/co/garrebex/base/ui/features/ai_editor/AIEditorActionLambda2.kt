package co.garrebex.base.ui.features.ai_editor

import kotlinx.coroutines.CoroutineScope
import app.analytics2.AnalyticsHelper

// Coroutine blocks that finish editor actions on AIEditorViewModel.
// The brush result, restore and upscale blocks (over a finishProcessing that exists nowhere) are
// in AIEditorActionLambda2Unbuilt.kt, out of the build (README).

fun AIEditorViewModel.aiBrushFailureBlock(action: AIBrushAction): suspend CoroutineScope.() -> Unit = {
    hideLoading()
    action.onDone(false)
}

/**
 * Unlike the failure block, this also reports the outcome as a magic brush result under the
 * lowercased tool name, for example "ai_eraser".
 */
fun AIEditorViewModel.aiBrushNoResultBlock(action: AIBrushAction): suspend CoroutineScope.() -> Unit = {
    // An empty prompt means the brush erased, otherwise it filled.
    val toolName = if (action.prompt.isEmpty()) {
        "AI_ERASER".lowercase()
    } else {
        "AI_FILL".lowercase()
    }
    AnalyticsHelper.trackMagicBrushResult(toolName, false)
    hideLoading()
    action.onDone(false)
}

fun AIEditorViewModel.aiBrushErrorBlock(action: AIBrushAction): suspend CoroutineScope.() -> Unit = {
    hideLoading()
    action.onDone(false)
}

/**
 * onDone runs before the loader hides, the reverse of the other blocks.
 */
fun AIEditorViewModel.saveFailureBlock(action: SaveAction): suspend CoroutineScope.() -> Unit = {
    action.onDone(false)
    hideLoading("Saved failed")
}
