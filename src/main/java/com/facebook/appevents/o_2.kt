package com.facebook.appevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Shrunk holder of app composables; [a] is the banner-ad slot, called with the caller's composer. */
object o_2 {
    /** The banner-ad slot ([com.facebook.appevents.a]); [composer] and [changed] are the caller's. */
    @Composable
    @JvmStatic
    fun a(modifier: Modifier?, isPremium: Boolean, composer: Composer = currentComposer, changed: Int = 0) {
        com.facebook.appevents.a(modifier, isPremium)
    }
}
