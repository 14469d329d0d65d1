// Stands in for the Adjust SDK interface com.adjust.sdk.OnSessionTrackingSucceededListener (not the real SDK).
package com.adjust.sdk;

/** Told what Adjust's server answered. */
public interface OnSessionTrackingSucceededListener {
    void onSessionTrackingSucceeded(AdjustSessionSuccess answer);
}
