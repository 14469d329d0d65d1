package purchases

/** The params of purchase events ([eventparams.PurchaseEventParams]) under the name the billing listener uses. */
typealias PurchaseDto = eventparams.PurchaseEventParams
