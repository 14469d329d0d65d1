// Stands in for the Google Mobile Ads SDK's RewardItem (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.rewarded;

/** The reward a rewarded ad grants. */
public interface RewardItem {
}
