// Stands in for the Adjust SDK interface com.adjust.sdk.OnEventTrackingSucceededListener (not the real SDK).
package com.adjust.sdk;

/** Told what Adjust's server answered. */
public interface OnEventTrackingSucceededListener {
    void onEventTrackingSucceeded(AdjustEventSuccess answer);
}
