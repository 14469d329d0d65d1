// Stands in for Qonversion SDK types (com.qonversion.android.sdk.dto), not the real SDK.
package com.qonversion.android.sdk.dto

/** Analytics: Qonversion only measures; SubscriptionManagement: it also runs purchases. */
enum class QLaunchMode {
    Analytics,
    SubscriptionManagement,
}

/** A Qonversion user: the anonymous id, and the app's identity once the app set one. */
data class QUser(
    val qonversionId: String,
    val identityId: String?,
)

/** Why a Qonversion call failed. */
data class QonversionError(
    val code: String,
    val additionalMessage: String = "",
) {
    val description: String get() = code
}
