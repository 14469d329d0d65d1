package com.facebook

/**
 * Stand-in for the Facebook SDK's core settings (shrunk name J_2): [c] tells whether the SDK
 * collects its crash reports, which this stand-in never does.
 */
object J_2 {
    @JvmStatic
    fun c(): Boolean = false
}
