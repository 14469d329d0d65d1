package co.garrebex.base.ui.features.ai_editor

import kotlinx.coroutines.CoroutineScope
import tracking.ToolUsageTracker

// Coroutine blocks that finish editor actions on AIEditorViewModel.

fun AIEditorViewModel.aiBrushFailureBlock(action: AIBrushAction): suspend CoroutineScope.() -> Unit = {
    hideLoading()
    action.onDone(false)
}

/**
 * Unlike the failure block, this also reports the outcome to ToolUsageTracker under the lowercased
 * tool name, for example "ai_eraser".
 */
fun AIEditorViewModel.aiBrushNoResultBlock(action: AIBrushAction): suspend CoroutineScope.() -> Unit = {
    // An empty prompt means the brush erased, otherwise it filled.
    val toolName = if (action.prompt.isEmpty()) {
        "AI_ERASER".lowercase()
    } else {
        "AI_FILL".lowercase()
    }
    ToolUsageTracker.trackToolResult(toolName, false)
    hideLoading()
    action.onDone(false)
}

/**
 * Success is tracked under the same naming, then finishProcessing runs; this block calls neither
 * hideLoading nor onDone.
 */
fun AIEditorViewModel.aiBrushResultBlock(action: AIBrushAction): suspend CoroutineScope.() -> Unit = {
    val toolName = if (action.prompt.isEmpty()) {
        "AI_ERASER".lowercase()
    } else {
        "AI_FILL".lowercase()
    }
    ToolUsageTracker.trackToolResult(toolName, true)
    finishProcessing()
}

fun AIEditorViewModel.aiBrushErrorBlock(action: AIBrushAction): suspend CoroutineScope.() -> Unit = {
    hideLoading()
    action.onDone(false)
}

/**
 * Processing ends before the loader hides, and both onDone flags are false.
 */
fun AIEditorViewModel.restoreFailureBlock(action: RestoreAction): suspend CoroutineScope.() -> Unit = {
    finishProcessing()
    hideLoading()
    action.onDone(false, false)
}

fun AIEditorViewModel.restoreErrorBlock(action: RestoreAction): suspend CoroutineScope.() -> Unit = {
    finishProcessing()
    hideLoading()
    action.onDone(false, false)
}

/**
 * onDone runs before the loader hides, the reverse of the other blocks.
 */
fun AIEditorViewModel.saveFailureBlock(action: SaveAction): suspend CoroutineScope.() -> Unit = {
    action.onDone(false)
    hideLoading("Saved failed")
}

/**
 * Same sequence and flags as the restore failure and error blocks.
 */
fun AIEditorViewModel.upscaleFailureBlock(action: UpscaleAction): suspend CoroutineScope.() -> Unit = {
    finishProcessing()
    hideLoading()
    action.onDone(false, false)
}

fun AIEditorViewModel.upscaleErrorBlock(action: UpscaleAction): suspend CoroutineScope.() -> Unit = {
    finishProcessing()
    hideLoading()
    action.onDone(false, false)
}
