package components

import android.app.Activity
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel

/**
 * A purchase button's tap: buys [plan] through the store's sheet over [activity]. [kind] tells the
 * screens' buttons apart (6 is the countdown offer's); each one buys the same way.
 */
class PurchaseAction(
    private val kind: Int,
    private val plan: SubscriptionPackage,
    private val viewModel: SubscriptionViewModel,
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        viewModel.purchase(activity, plan)
    }
}
