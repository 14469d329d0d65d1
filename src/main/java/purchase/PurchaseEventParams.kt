package purchase

/** The purchase parameters of analytics events, under the name the analytics helper uses. */
typealias PurchaseEventParams = com.garrebex.mlanalysis.models.PurchaseTrackingDTO
