package co.garrebex.base.ui.features.ai_editor

/**
 * One group of the resize picker: a platform ([name], with its logo at [iconUrl], empty for the
 * plain ratios) and the ratios it uses for its formats.
 */
data class PlatformRatios(
    val iconUrl: String,
    val name: String,
    val ratios: List<AspectRatioWithTitle>,
)
