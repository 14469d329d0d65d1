package co.garrebex.base.ui.features.ai_editor

/**
 * The two ways the eraser panel removes what the mask covers: [AI_ERASER] has the model fill the
 * area in, [ERASER] only clears it. The panel lists them in this order.
 */
enum class EraserTool {
    AI_ERASER,
    ERASER,
}
