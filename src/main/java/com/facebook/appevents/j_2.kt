package com.facebook.appevents

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import co.garrebex.base.ui.global.AppPremiumViewModel

/** Shrunk helpers (R8 merged them into this class); only the ones called. */
object j_2 {
    /**
     * The native-ad slot under a screen's content ([adUnit], [adConfig] and [premiumViewModel]
     * left null take the slot's defaults). The ad kit's composable that fills it is not in the
     * tree, and AdMob here is a stand-in that never fills a request, so the slot shows no ad.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        modifier: Modifier,
        adUnit: String?,
        adConfig: Any?,
        premiumViewModel: AppPremiumViewModel?,
        composer: Composer,
        changed: Int,
    ) = Unit
}
