package co.garrebex.base.ui.features.subscription

/**
 * What the paywall asks its view model to do: load the packages ([SubscriptionInitial]), buy one
 * ([PurchaseAction]) or restore purchases ([SubscriptionRestoreRequest]).
 */
abstract class SubscriptionAction

/** Asks the store to restore the user's purchases. */
object SubscriptionRestoreRequest : SubscriptionAction()
