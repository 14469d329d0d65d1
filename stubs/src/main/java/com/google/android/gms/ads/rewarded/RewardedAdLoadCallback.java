// Stands in for the Google Mobile Ads SDK's RewardedAdLoadCallback
// (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Hears how loading a rewarded ad ended. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
