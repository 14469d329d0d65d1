package billing

/** Play Billing's PurchasesUpdatedListener under the name the billing client's listener implements. */
typealias PurchasesListener = com.android.billingclient.api.PurchasesUpdatedListener
