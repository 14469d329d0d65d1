package feature

/**
 * The tools of the home screen's grid: the AI editor's modes, image to image, face swap, text to
 * image, and removal (which the grid does not show).
 */
enum class AiTool {
    MAGIC_BRUSH,
    AI_ENHANCE,
    AI_PHOTO,
    AI_RESTORE,
    FACES_SWAP,
    AI_PROMPT,
    AI_RESIZE,
    AI_REMOVAL,
}
