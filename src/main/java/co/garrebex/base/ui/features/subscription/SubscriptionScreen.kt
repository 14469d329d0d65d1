/*
 * Draws the full-screen paywall. A background Box holds the item list, aligned to the bottom and
 * padded by innerPadding, and an ExpandableItem whose click goes to handlePurchaseState like the
 * captions inside the list. The JvmName annotation names the generated JVM class
 * SubscriptionScreenContentKt.
 */
@file:JvmName("SubscriptionScreenContentKt")

package co.garrebex.base.ui.features.subscription

import androidx.navigation.NavHostController
import O0.S0_2
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.offer.OfferState
import co.garrebex.base.ui.features.offer.OfferViewModel
import plans.PlanOption
import theme.AppColors

@Composable
fun SubscriptionScreen(
    innerPadding: PaddingValues,
    packages: List<SubscriptionPackage>,
    screenState: S0_2<OfferState>,
    args: SubscriptionArg,
    navController: NavHostController,
    offerViewModel: OfferViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    activity: Activity,
    selectedPackage: MutableState<SubscriptionPackage?>,
    selectedOption: MutableState<PlanOption?>,
    showExitOffer: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background, RectangleShape)
    ) {
        // With bottom-center alignment inside the full-size Box, a short list sits at the bottom
        // of the screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .align(Alignment.BottomCenter),
            verticalArrangement = t0.l.b,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = remember(packages, screenState, args, navController, offerViewModel, subscriptionViewModel, activity) {
                // The content object is rebuilt only when one of the remember keys changes. The
                // three MutableState holders are not keys, so changes to their values still reach
                // the items, which read .value when composed, but a new holder instance passed in
                // is ignored until a key changes.
                SubscriptionLazyContent(
                    packages = packages,
                    selectedPackage = selectedPackage,
                    selectedOption = selectedOption,
                    screenState = screenState,
                    args = args,
                    navController = navController,
                    offerViewModel = offerViewModel,
                    showExitOffer = showExitOffer,
                    subscriptionViewModel = subscriptionViewModel,
                    activity = activity
                )
            }
        )
        // It is declared after the LazyColumn, so within the outer Box it is drawn on top of the
        // list.
        Box {
            ExpandableItem(
                onClick = { handlePurchaseState(args, navController, offerViewModel, screenState, showExitOffer) }
            )
        }
    }
}
