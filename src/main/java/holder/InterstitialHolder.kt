package holder

import com.google.android.gms.ads.interstitial.InterstitialAd

/** Holds the loaded interstitial ad. */
class InterstitialHolder : AdHolder<InterstitialAd>()
