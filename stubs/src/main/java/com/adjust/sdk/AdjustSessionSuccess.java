// Stands in for the Adjust SDK class com.adjust.sdk.AdjustSessionSuccess (not the real SDK).
package com.adjust.sdk;

/** What Adjust's server answered to one tracked session (a success). */
public final class AdjustSessionSuccess {
    public String message;
    public String adid;
    public org.json.JSONObject jsonResponse;
}
