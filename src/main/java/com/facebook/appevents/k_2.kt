package com.facebook.appevents

import androidx.navigation.NavArgumentBuilder

/**
 * A shrunk lambda class (R8 merged several into it; [variant] picks the body) of which the app
 * reaches one: 12, the body of `navArgument(name) { ... }`, whose fresh builder is [b].
 */
class k_2(private val variant: Int) {

    init {
        require(variant == 12) { "No builder lambda has case $variant" }
    }

    /** The route argument being built. */
    val b = NavArgumentBuilder()
}
