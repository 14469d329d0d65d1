package tracking

/** The purchase parameters of analytics events, under the name the subscription screen uses. */
typealias PurchaseEventParams = com.garrebex.mlanalysis.models.PurchaseTrackingDTO
