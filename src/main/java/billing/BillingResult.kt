package billing

/** Play Billing's BillingResult under the name the billing client's listener takes it by. */
typealias BillingResult = com.android.billingclient.api.BillingResult
