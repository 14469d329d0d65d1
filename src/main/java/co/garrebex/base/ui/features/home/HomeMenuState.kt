package co.garrebex.base.ui.features.home

import co.garrebex.base.data.art_template.ArtTemplate

/**
 * All three lists hold ArtTemplate. HomeMenuViewModel starts each one empty.
 */
data class HomeMenuState(
    val trending: List<ArtTemplate>,
    val galbeRioStyles: List<ArtTemplate>,
    val filters: List<ArtTemplate>,
) {
    /** The trending items: the home menu's style grid. */
    val styleItems: List<ArtTemplate> get() = trending

    /** The face-swap items: the home menu's face-swap row. */
    val galbeRioItems: List<ArtTemplate> get() = galbeRioStyles

    /** The image-to-image items: the home menu's feature tiles. */
    val featureItems: List<ArtTemplate> get() = filters
}
