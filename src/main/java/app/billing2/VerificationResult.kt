package app.billing2

/** The moderation service's answer for one image or text: [flagged] when it must not be used. */
data class VerificationResult(val flagged: Boolean)
