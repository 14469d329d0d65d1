package purchases

/**
 * The step that finishes a purchase (FlashActionCoroutine kind 1: the purchase counts, or the
 * purchase listener hears it failed) under the name the purchase step of ContinuationBody uses.
 */
typealias PurchaseUpdateTask = app.ui.compose.FlashActionCoroutine
