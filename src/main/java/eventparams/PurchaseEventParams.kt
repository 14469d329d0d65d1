package eventparams

/** The purchase parameters of analytics events, under the name the store manager uses. */
typealias PurchaseEventParams = com.garrebex.mlanalysis.models.PurchaseTrackingDTO
