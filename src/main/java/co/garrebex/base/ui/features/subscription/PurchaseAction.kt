package co.garrebex.base.ui.features.subscription

import android.app.Activity
import app.remoteconfig.SubscriptionPackage

/**
 * Action requesting the purchase of a subscription package.
 *
 * @property subscriptionPackage The package to be purchased.
 * @property activity The activity to be used for the purchase.
 */
class PurchaseAction(
    val subscriptionPackage: SubscriptionPackage,
    val activity: Activity?

): SubscriptionAction()
