/*
 * Sets the view model's subscription args when invoked with a coroutine scope: if levelMethod is 0
 * the args are copied with screenName "COUNTDOWN_OFFER", otherwise they pass through unchanged.
 */
package co.garrebex.base.ui.features.offer

import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

class CountdownOfferSelector(
    private val levelMethod: Int,
    private val model: SubscriptionViewModel,
    private val screenContentType: SubscriptionArgs?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Null args stay null in both branches, because the copy is skipped by the safe call.
        val copy = if (this.levelMethod == 0) {
            this.screenContentType?.copy(screenName = "COUNTDOWN_OFFER")
        } else {
            this.screenContentType
        }
        model.subscriptionArgs = copy
    }
}
