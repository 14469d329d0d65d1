// Stands in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms:play-services-ads),
// which can't be had here: a request carries nothing, as no ad network is reached.
package com.google.android.gms.ads;

/** An ad request, built with {@link Builder}. */
public class AdRequest {
    /** The error code of a request that the network answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The error code of a request that failed for want of a network connection. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    protected AdRequest(Builder builder) {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
