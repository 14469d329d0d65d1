package co.garrebex.base.ui.features.result.feedback

import kotlinx.serialization.Serializable

/**
 * Why a result is reported, as the feedback sheet's chips offer it. The sheet picks each chip's
 * label by ordinal, so the order is fixed.
 */
@Serializable
enum class FeedbackReasonList {
    SEXUAL_CONTENT_OR_NUDITY,
    CONFUSING_VISUALS,
    CULTURAL_SENSITIVITY,
    RACISM,
    OTHER,
}
