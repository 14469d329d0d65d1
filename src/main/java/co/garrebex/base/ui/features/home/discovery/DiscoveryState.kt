/*
 * Holds the discovery screen data: templates is the part of allTemplates whose art type matches
 * filterArtType.
 */
package co.garrebex.base.ui.features.home.discovery

import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate

data class DiscoveryState(
    val templates: List<PromptTemplate>,
    val allTemplates: List<PromptTemplate>,
    val listStyle: List<ArtStyle>?,
    val filterArtType: ArtType
)
