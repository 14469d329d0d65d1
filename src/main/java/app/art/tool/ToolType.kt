package app.art.tool

/** The tools of the art tool bar, left to right. */
enum class ToolType {
    RESIZE,
    UPSCALE,
    MAGIC_BRUSH,
}
