/*
 * Carries the art type a user picked as the new discovery filter.
 */
package co.garrebex.base.ui.features.home.discovery

import actions.ClassKindBase
import co.garrebex.base.data.ArtType

data class FilterArtTypeAction(val artType: ArtType) : ClassKindBase(9)
