package co.garrebex.base.ui.features.ai_editor

import kotlinx.coroutines.CoroutineScope
import tracking.ToolUsageTracker

// AIEditorActionLambda2.kt's blocks that end through the view model's finishProcessing, moved as
// they were (out of the build, README): finishProcessing and the two-flag onDone of the restore
// and upscale actions exist nowhere (ToolUsageTracker is AnalyticsHelper.trackMagicBrushResult).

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
