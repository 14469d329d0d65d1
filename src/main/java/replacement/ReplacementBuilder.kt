package replacement

/** Collects what a subscription change replaces: the old purchase's token and the replacement mode. */
class ReplacementBuilder {
    var oldPurchaseToken: String? = null
    var replacementMode: Int = 0
}
