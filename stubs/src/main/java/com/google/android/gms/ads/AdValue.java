// Stands in for the Google Mobile Ads SDK's AdValue (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/** What one shown ad earned: an amount in micros of a currency. */
public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
