// Stands in for com.garrebex.mlapisecurity.MLAPISecurity, the app's native request-signing
// library (not available here). It derives the same two header values in plain Kotlin from the
// timestamp it is given; the backend stand-in (backend.BackendStandIn) checks them the same way.
package com.garrebex.mlapisecurity

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Request signing for the ML server: `[secretKey, tokenAccess]` for a Unix-seconds timestamp. */
object MLAPISecurity {
    /**
     * secretKey = SHA-256 of the timestamp (hex), tokenAccess = HMAC-SHA256 of the timestamp keyed
     * with secretKey (hex). A timestamp that is not a number gives two empty values, which
     * MLAuthInterceptor answers with its 488 failure.
     */
    @JvmStatic
    fun initialize(timestamp: String): Array<String> {
        if (timestamp.isEmpty() || timestamp.any { !it.isDigit() }) return arrayOf("", "")
        val secretKey = hex(MessageDigest.getInstance("SHA-256").digest("MLAPISecurity:$timestamp".toByteArray()))
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA256"))
        val tokenAccess = hex(mac.doFinal(timestamp.toByteArray()))
        return arrayOf(secretKey, tokenAccess)
    }

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
