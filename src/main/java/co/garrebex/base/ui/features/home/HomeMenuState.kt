package co.garrebex.base.ui.features.home

import co.garrebex.base.data.art_template.ArtTemplate

/**
 * All three lists hold ArtTemplate. HomeMenuViewModel starts each one empty.
 */
data class HomeMenuState(
    val trending: List<ArtTemplate>,
    val galbeRioStyles: List<ArtTemplate>,
    val filters: List<ArtTemplate>,
)
