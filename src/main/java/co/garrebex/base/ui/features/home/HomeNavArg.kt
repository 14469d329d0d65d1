package co.garrebex.base.ui.features.home

import co.garrebex.base.data.art_template.PromptTemplate
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to a plain home visit.
 */
@Serializable
data class HomeNavArg(
    val promptTemplate: PromptTemplate? = null,
    val showSub: Boolean = false,
    val isIntroSub: Boolean = false
)
