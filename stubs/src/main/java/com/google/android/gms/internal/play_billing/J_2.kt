package com.google.android.gms.internal.play_billing

/**
 * Stand-in for Play Billing's internal future class (shrunk name J_2); only its type is used,
 * as the owner of an atomic field updater.
 */
open class J_2 {
    @Volatile
    @JvmField
    var value: Any? = null
}
