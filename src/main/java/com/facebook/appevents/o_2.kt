package com.facebook.appevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Shrunk app composables (R8 merged them into this class); only the ones called. */
object o_2 {
    /**
     * The banner-ad slot at the top of a screen, for users without premium ([isPremium] false).
     * The app ships no banner-ad unit, so the slot stays empty and takes no space. [composer] and
     * [changed] are the shrunk form's composer and flags.
     */
    @Composable
    @JvmStatic
    fun a(modifier: Modifier?, isPremium: Boolean, composer: Composer?, changed: Int) {
    }
}
