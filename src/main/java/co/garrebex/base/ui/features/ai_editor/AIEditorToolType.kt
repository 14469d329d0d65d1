package co.garrebex.base.ui.features.ai_editor

import kotlinx.serialization.Serializable

/**
 * The editor's tools, in the order the tool bar shows them. Code elsewhere branches on the
 * ordinal (titles, analytics events), so the order is part of the contract: resize (expand to a
 * ratio), enhance (upscale), restore, magic brush (inpaint or erase under a mask).
 */
@Serializable
enum class AIEditorToolType {
    RESIZE,
    ENHANCE,
    RESTORE,
    MAGIC,
}
