package holder

import com.google.android.gms.ads.rewarded.RewardedAd

/** Holds the loaded rewarded ad. */
class RewardHolder : AdHolder<RewardedAd>()
