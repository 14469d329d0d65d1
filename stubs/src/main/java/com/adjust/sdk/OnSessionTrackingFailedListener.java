// Stands in for the Adjust SDK interface com.adjust.sdk.OnSessionTrackingFailedListener (not the real SDK).
package com.adjust.sdk;

/** Told what Adjust's server answered. */
public interface OnSessionTrackingFailedListener {
    void onSessionTrackingFailed(AdjustSessionFailure answer);
}
