// Stands in for the Adjust SDK class com.adjust.sdk.AdjustAdRevenue (not the real SDK).
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Revenue from showing ads, for Adjust: its source, amount and where it came from. */
public final class AdjustAdRevenue {

    private final String source;
    private Double revenue;
    private String currency;
    private Integer adImpressionsCount;
    private String adRevenueNetwork;
    private String adRevenueUnit;
    private String adRevenuePlacement;
    private final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    /**
     * Adjust drops a callback parameter whose key or value is null or empty. This stub stores any
     * pair, nulls and empty strings included, and a repeated key replaces the earlier value.
     */
    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public String getSource() {
        return source;
    }

    public Double getRevenue() {
        return revenue;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getAdImpressionsCount() {
        return adImpressionsCount;
    }

    public void setAdImpressionsCount(Integer adImpressionsCount) {
        this.adImpressionsCount = adImpressionsCount;
    }

    public String getAdRevenueNetwork() {
        return adRevenueNetwork;
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
        this.adRevenueNetwork = adRevenueNetwork;
    }

    public String getAdRevenueUnit() {
        return adRevenueUnit;
    }

    public void setAdRevenueUnit(String adRevenueUnit) {
        this.adRevenueUnit = adRevenueUnit;
    }

    public String getAdRevenuePlacement() {
        return adRevenuePlacement;
    }

    public void setAdRevenuePlacement(String adRevenuePlacement) {
        this.adRevenuePlacement = adRevenuePlacement;
    }

    public Map<String, String> getCallbackParameters() {
        return callbackParameters;
    }
}
