/*
 * Shows the paywall's package picker, or, when the package list is empty, an underlined caption
 * that runs handlePurchaseState with the screen's navigation and offer state, so the section is
 * never left blank.
 */
package co.garrebex.base.ui.features.subscription

import androidx.navigation.NavHostController
import O0.S0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.offer.OfferState
import co.garrebex.base.ui.features.offer.OfferViewModel
import com.google.android.gms.internal.measurement.h2_2
import plans.PlanOption
import theme.appTypography

@Composable
fun PackagesListContent(
    packages: List<SubscriptionPackage>,
    selectedPackage: MutableState<SubscriptionPackage?>,
    selectedOption: MutableState<PlanOption?>,
    screenState: S0_2<OfferState>,
    args: SubscriptionArg,
    navController: NavHostController,
    offerViewModel: OfferViewModel,
    showExitOffer: MutableState<Boolean>
) {
    // The branch is chosen again on each recomposition, so the picker replaces the caption as soon
    // as the caller passes a non-empty list.
    if (packages.isNotEmpty()) {
        // The selection callback is remembered, so the same lambda instance is passed on every
        // recomposition. It writes to selectedPackage, which recomposes every reader of that
        // state, including the subscribe button in SubscriptionItemContent.
        SubscriptionOptionList(
            packages,
            selectedPackage.value,
            selectedOption.value ?: PlanOption.OPTION_3, // no layout chosen yet: the built paywall falls back to OPTION_3 too
            remember<(SubscriptionPackage) -> Unit> { { pkg -> selectedPackage.value = pkg } }
        )
    } else {
        // No packages loaded: offer a way to leave the screen
        Text(
            text = stringResource(2131952157),
            modifier = h2_2.g(
                3,
                { handlePurchaseState(args, navController, offerViewModel, screenState, showExitOffer) },
                Modifier,
                false
            ).padding(8.dp),
            style = appTypography().caption.copy(textDecoration = TextDecoration.Underline)
        )
    }
}
