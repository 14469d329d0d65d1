// Stands in for the Adjust SDK class com.adjust.sdk.AdjustEvent (not the real SDK).
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** One app event for Adjust, named by its Adjust event token, with revenue and partner parameters. */
public final class AdjustEvent {

    private final String eventToken;
    private Double revenue;
    private String currency;
    private final Map<String, String> partnerParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }

    public String getEventToken() {
        return eventToken;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getCurrency() {
        return currency;
    }

    public Map<String, String> getPartnerParameters() {
        return partnerParameters;
    }
}
