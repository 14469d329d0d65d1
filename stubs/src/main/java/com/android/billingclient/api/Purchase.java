// Stands in for the Play Billing library class com.android.billingclient.api.Purchase (not the real library).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A purchase as the store reports it: the purchase JSON and its signature. Every getter reads the
 * JSON parsed once by the constructor.
 */
public class Purchase {

    /** States of a purchase (Play Billing's values). */
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    /** Throws JSONException when jsonPurchaseInfo is not a JSON object. */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /** The "token" field, or "purchaseToken" when there is none. */
    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    /**
     * 1 (PURCHASED) or 2 (PENDING): the JSON state 4 marks a pending purchase, and any other
     * value counts as purchased.
     */
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    public String getPackageName() {
        return parsedJson.optString("packageName");
    }

    /** The "productIds" array, else the single "productId"; empty when neither is there. */
    public List<String> getProducts() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray productIds = parsedJson.optJSONArray("productIds");
        if (productIds != null) {
            for (int i = 0; i < productIds.length(); i++) {
                products.add(productIds.optString(i));
            }
        } else if (parsedJson.has("productId")) {
            products.add(parsedJson.optString("productId"));
        }
        return products;
    }

    /** Null when the JSON has no order id (for example a pending purchase). */
    public String getOrderId() {
        String orderId = parsedJson.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    /** 1 unless the purchase is of several items. */
    public int getQuantity() {
        return parsedJson.optInt("quantity", 1);
    }

    public String getDeveloperPayload() {
        return parsedJson.optString("developerPayload");
    }

    public long getPurchaseTime() {
        return parsedJson.optLong("purchaseTime");
    }

    /** True when the JSON does not say otherwise. */
    public boolean isAcknowledged() {
        return parsedJson.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return parsedJson.optBoolean("autoRenewing");
    }

    /** Null when the purchase carries neither an obfuscated account id nor a profile id. */
    public AccountIdentifiers getAccountIdentifiers() {
        String accountId = parsedJson.optString("obfuscatedAccountId", null);
        String profileId = parsedJson.optString("obfuscatedProfileId", null);
        if (accountId == null && profileId == null) {
            return null;
        }
        return new AccountIdentifiers(accountId, profileId);
    }

    // Two purchases are equal when both the JSON and the signature are, so UI state keyed on a
    // purchase does not change for a re-parsed copy.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Purchase)) {
            return false;
        }
        Purchase other = (Purchase) o;
        return Objects.equals(originalJson, other.originalJson) && Objects.equals(signature, other.signature);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(originalJson);
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
