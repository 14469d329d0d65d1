/*
 * Supplies the paywall's LazyColumn body as five items in a fixed order: header, features,
 * highlights, the package picker and the action area. The selection and exit-offer states are
 * shared holders, so a package picked in one item is seen by the button in the next.
 */
package co.garrebex.base.ui.features.subscription

import androidx.navigation.NavHostController
import O0.S0_2
import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.offer.OfferState
import co.garrebex.base.ui.features.offer.OfferViewModel
import plans.PlanOption

/**
 * Implementing Function1 lets one object serve as the LazyColumn content lambda, which
 * SubscriptionScreen remembers across recompositions.
 */
class SubscriptionLazyContent(
    private val packages: List<SubscriptionPackage>,
    private val selectedPackage: MutableState<SubscriptionPackage?>,
    private val selectedOption: MutableState<PlanOption?>,
    private val screenState: S0_2<OfferState>,
    private val args: SubscriptionArg,
    private val navController: NavHostController,
    private val offerViewModel: OfferViewModel,
    private val showExitOffer: MutableState<Boolean>,
    private val subscriptionViewModel: SubscriptionViewModel,
    private val activity: Activity

) : Function1<LazyListScope, Unit> {

    /**
     * Each call adds all five items to the given scope again, and their order here is their order
     * on screen.
     */
    override fun invoke(scope: LazyListScope) {

        scope.item {
            SubscriptionHeader()
        }
        scope.item {
            SubscriptionFeatures()
        }
        scope.item {
            SubscriptionHighlights()
        }
        scope.item {
            PackagesListContent(packages, selectedPackage, selectedOption, screenState, args, navController, offerViewModel, showExitOffer)
        }
        scope.item {
            SubscriptionItemContent(screenState, args, navController, offerViewModel, packages, selectedPackage, subscriptionViewModel, activity, showExitOffer)
        }
    }

}
