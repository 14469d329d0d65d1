package co.garrebex.base.ui.features.art_generate

/**
 * As a data class, equality and copy cover all five fields. Only presetId may be null.
 */
data class ArtState(
    val generateResults: List<*>,
    val isAbandoned: Boolean,
    val retryCount: Int,
    val isGenerating: Boolean,
    val presetId: Long?
)
