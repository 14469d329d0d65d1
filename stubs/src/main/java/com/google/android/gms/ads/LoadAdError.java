// Stands in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/** Why an ad could not be loaded. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
