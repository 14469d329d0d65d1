package generate

import art.generate.GenerateErrorType

/** The generation error kinds under the names the AI editor uses. */
object GenerateError {
    /** Any failure that is not a generation error of its own kind. */
    val Failed: GenerateErrorType get() = GenerateErrorType.UNKNOWN

    /** A proxy or VPN is active. */
    val ProxyDetected: GenerateErrorType get() = GenerateErrorType.VPN_DETECTED
}
