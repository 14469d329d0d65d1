// Stands in for the Google Mobile Ads SDK's OnPaidEventListener (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/** Hears what a shown ad earned. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
