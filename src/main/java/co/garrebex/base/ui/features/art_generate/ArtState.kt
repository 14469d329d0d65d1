package co.garrebex.base.ui.features.art_generate

import art.generate.GenerateResult

/**
 * As a data class, equality and copy cover all six fields. Only presetId may be null.
 */
data class ArtState(
    val generateResults: List<GenerateResult>,
    val isAbandoned: Boolean,
    val retryCount: Int,
    val isGenerating: Boolean,
    val presetId: Long?,
    // Whether the bookmark of this generation session (presetId) is still stored.
    val isBookmarked: Boolean = false,
) {
    /** The state a new generation screen starts with: no results and no session bookmark yet. */
    constructor() : this(emptyList(), false, 0, false, null)
}
