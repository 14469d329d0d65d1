package art.generate

/**
 * Why a generation failed: one of the fixed kinds nested here, or a subclass that carries details
 * ([ServerError] and its kinds in package `generate`). Kinds compare by identity, so callers test
 * them with `==`.
 */
open class GenerateErrorType(val name: String) {
    object UNKNOWN : GenerateErrorType("UNKNOWN")

    /** The prompt holds a banned word, or the moderation service turned it down. */
    object BANNED_CONTENT : GenerateErrorType("BANNED_CONTENT")

    /** The prompt could not be cleared by the moderation service. */
    object FLAGGED_CONTENT : GenerateErrorType("FLAGGED_CONTENT")

    /** A proxy or VPN is active, which the servers do not accept. */
    object VPN_DETECTED : GenerateErrorType("VPN_DETECTED")

    override fun toString(): String = name

    companion object {
        // The view models name two of the kinds differently: these are the same objects.

        /** [BANNED_CONTENT] under the name ArtGenerateViewModel uses. */
        val ABANDONED: GenerateErrorType get() = BANNED_CONTENT

        /** [VPN_DETECTED] under the name ArtGenerateViewModel uses. */
        val PROXY_CONFLICT: GenerateErrorType get() = VPN_DETECTED
    }
}

/**
 * A server could not produce the result (an error answer, a failed or unfinished task). From the
 * ML server this is the failure after which ArtGenerateService tries its fallbacks.
 */
open class ServerError(val message: String?) : GenerateErrorType("SERVER_ERROR") {
    override fun toString(): String = if (message == null) name else "$name: $message"
}
