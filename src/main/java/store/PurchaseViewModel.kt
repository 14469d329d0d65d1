package store

/**
 * The store manager under the name the billing listener's cancel branch casts its purchase
 * listener's owner to.
 */
typealias PurchaseViewModel = app.startup.StorekitManager
