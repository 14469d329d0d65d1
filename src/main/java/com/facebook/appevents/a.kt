package com.facebook.appevents

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The banner-ad slot that sheets and screens put under their title: premium users never get one.
 * For free users it holds the banner once an ad fills; the ad stand-in never fills, so the slot
 * stays empty.
 */
@Composable
fun a(modifier: Modifier?, isPremium: Boolean) {
    if (!isPremium) {
        Box(modifier ?: Modifier)
    }
}
