// Stands in for the Adjust SDK class com.adjust.sdk.AdjustEventFailure (not the real SDK).
package com.adjust.sdk;

/** What Adjust's server answered to one tracked event (a failure). */
public final class AdjustEventFailure {
    public String message;
    public String adid;
    public String eventToken;
    public org.json.JSONObject jsonResponse;
}
