package co.garrebex.base.ui.features.home

import co.garrebex.base.data.art_template.PromptTemplate
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to a plain home visit.
 */
@Serializable(with = HomeNavArgSerializer::class)
data class HomeNavArg(
    val promptTemplate: PromptTemplate? = null,
    val showSub: Boolean = false,
    val isIntroSub: Boolean = false
) {
    /**
     * Used by [HomeNavArgSerializer]: bit 0, 1 and 2 of [seen] tell whether promptTemplate, showSub
     * and isIntroSub were read; an unread field keeps its default.
     */
    constructor(seen: Int, promptTemplate: PromptTemplate?, showSub: Boolean, isIntroSub: Boolean) : this(
        if (seen and 1 != 0) promptTemplate else null,
        seen and 2 != 0 && showSub,
        seen and 4 != 0 && isIntroSub,
    )

    /** [showSub] under the name the home screen reads: open the sheet on arrival. */
    val showOffer: Boolean get() = showSub
}
