package com.unity3d.services.banners

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * A shrunk runnable of the ad kit (R8 merged lambdas into this class); only the called kind:
 * 5 asks the banner [target] for a new ad (the banner listener posts it after a network error).
 */
class a_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> (target as AdView).loadAd(AdRequest.Builder().build())
            else -> throw IllegalArgumentException("unknown runnable kind $kind")
        }
    }
}
