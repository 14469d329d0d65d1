package app.startup

import com.android.billingclient.api.Purchase

/**
 * Where the store connection stands, as StorekitManager.statusReader tells it: [IdleState] before
 * start, [LoadingState] while connecting and loading products, [ReadyState] once loaded,
 * [ErrorState] when the store could not be reached, and [PurchasedState] after a purchase.
 */
abstract class StoreState

/** A purchase has just gone through (bought and acknowledged). */
class PurchasedState(val purchase: Purchase) : StoreState()
