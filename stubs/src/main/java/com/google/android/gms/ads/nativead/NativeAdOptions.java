// Stands in for the Google Mobile Ads SDK's NativeAdOptions (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads.nativead;

/** How native ads are to be loaded; the stand-in loads none, so it holds nothing. */
public final class NativeAdOptions {
}
