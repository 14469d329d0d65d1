// Stands in for the Adjust SDK interface com.adjust.sdk.OnEventTrackingFailedListener (not the real SDK).
package com.adjust.sdk;

/** Told what Adjust's server answered. */
public interface OnEventTrackingFailedListener {
    void onEventTrackingFailed(AdjustEventFailure answer);
}
