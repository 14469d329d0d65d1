// Stands in for the Adjust SDK class com.adjust.sdk.AdjustEventSuccess (not the real SDK).
package com.adjust.sdk;

/** What Adjust's server answered to one tracked event (a success). */
public final class AdjustEventSuccess {
    public String message;
    public String adid;
    public String eventToken;
    public org.json.JSONObject jsonResponse;
}
