// Stands in for the Adjust SDK class com.adjust.sdk.AdjustSessionFailure (not the real SDK).
package com.adjust.sdk;

/** What Adjust's server answered to one tracked session (a failure). */
public final class AdjustSessionFailure {
    public String message;
    public String adid;
    public org.json.JSONObject jsonResponse;
}
