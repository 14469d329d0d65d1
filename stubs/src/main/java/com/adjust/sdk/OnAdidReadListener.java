// Stands in for the Adjust SDK interface com.adjust.sdk.OnAdidReadListener (not the real SDK).
package com.adjust.sdk;

/** Receives Adjust's device id; null while Adjust's server has given none. */
public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
