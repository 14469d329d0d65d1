package verification

/** The verdict of a content check (an image or a prompt). */
sealed class VerificationResult {
    /** The content may be used. */
    object Allowed : VerificationResult()

    /** The content may not be used, for [reason]. */
    sealed class Rejected(val reason: ContentRejection) : VerificationResult()
}

/** Why content was turned away. */
enum class ContentRejection {
    /** The image check found the image not safe for work. */
    NSFW_IMAGE,

    /** The text check did not allow the prompt. */
    BANNED_TEXT,

    /** The check could not be completed, so the content was not cleared. */
    NOT_VERIFIED,
}

/** [VerificationResult.Allowed] under the name the home screen uses. */
typealias VerificationApproved = VerificationResult.Allowed

/** The moderation service turned the content down. */
class VerificationRejected(reason: ContentRejection) : VerificationResult.Rejected(reason)

/**
 * The content could not be cleared: the service could not be reached or kept failing after its
 * retries. It is not used, as if rejected.
 */
class VerificationFlagged : VerificationResult.Rejected(ContentRejection.NOT_VERIFIED)
