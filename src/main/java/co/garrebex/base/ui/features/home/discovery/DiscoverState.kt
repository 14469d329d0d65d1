package co.garrebex.base.ui.features.home.discovery

import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate

/** The discovery state under the name the Discover section (image to image) reads it by. */
typealias DiscoverState = DiscoveryState

/** The templates the section shows (those of the chosen art type). */
val DiscoveryState.items: List<PromptTemplate> get() = templates

/** The styles a template's card looks its style up in. */
val DiscoveryState.categories: List<ArtStyle> get() = listStyle.orEmpty()
