package strings

import java.security.MessageDigest

/** Stable short names for long texts (URLs, paths), for naming local copies. */
object Hashing {
    /** The hex SHA-256 of [text]: the same text always gives the same name. */
    fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
