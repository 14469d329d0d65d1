/** Stand-in for an obfuscated callback interface of the Facebook SDK's internals (com.facebook.internal). */
package com.facebook.internal

/** The SDK's callback for a finished check: [e] hears whether it passed. */
interface m_2 {
    fun e(cond: Boolean)
}
