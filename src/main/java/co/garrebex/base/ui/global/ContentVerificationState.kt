package co.garrebex.base.ui.global

import verification.ContentRejection

/**
 * State for the content verification flow.
 */
data class ContentVerificationState(
    val isVerifying: Boolean = false,
    val rejection: ContentRejection? = null
)
