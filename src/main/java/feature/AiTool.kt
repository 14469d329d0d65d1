package feature

/**
 * The tools of the home screen's grid: the AI editor's modes, image to image, face swap, text to
 * image, and removal (which the grid does not show).
 */
enum class AiTool {
    MAGIC_BRUSH,
    AI_ENHANCE,
    AI_PHOTO,
    // Declaration order matters: the analytics helper names its select_* events by ordinal
    // (3 is removal, 7 is restore).
    AI_REMOVAL,
    FACES_SWAP,
    AI_PROMPT,
    AI_RESIZE,
    AI_RESTORE,
}
