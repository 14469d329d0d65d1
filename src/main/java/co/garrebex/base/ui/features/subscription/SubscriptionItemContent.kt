/*
 * Lays out the paywall's action area: an underlined caption that hands control to
 * handlePurchaseState, a gradient subscribe button, and then SubscriptionContent for
 * subscriptionViewModel. The button reads the shared selectedPackage state, which
 * PackagesListContent writes, and sends the chosen package to subscriptionViewModel as a
 * PurchaseAction.
 */
package co.garrebex.base.ui.features.subscription

import androidx.navigation.NavHostController
import O0.S0_2
import android.app.Activity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.art.ui.GradientActionButton
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.ui.features.offer.OfferState
import co.garrebex.base.ui.features.offer.OfferViewModel
import com.google.android.gms.internal.measurement.h2_2
import components.VerticalSpace
import theme.appTypography

@Composable
fun SubscriptionItemContent(
    screenState: S0_2<OfferState>,
    args: SubscriptionArg,
    navController: NavHostController,
    offerViewModel: OfferViewModel,
    packages: List<SubscriptionPackage>,
    selectedPackage: MutableState<SubscriptionPackage?>,
    subscriptionViewModel: SubscriptionViewModel,
    activity: Activity,
    showExitOffer: MutableState<Boolean>
) {
    VerticalSpace(8.dp)

    Text(
        text = stringResource(2131951763),
        modifier = h2_2.g(
            3,
            { handlePurchaseState(args, navController, offerViewModel, screenState, showExitOffer) },
            Modifier,
            false
        ).padding(8.dp),
        style = appTypography().caption.copy(textDecoration = TextDecoration.Underline)
    )

    VerticalSpace(8.dp)

    // The button is left out entirely until packages exist and one has been selected, so a tap
    // cannot start a purchase with nothing chosen.
    if (packages.isNotEmpty() && selectedPackage.value != null) {
        GradientActionButton(
            modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
            contentPadding = PaddingValues(horizontal = 24.dp),
            onTapped = {
                selectedPackage.value?.let {
                    // The selection is read again at tap time, and if it has become null in the
                    // meantime the tap does nothing. onAction launches the store purchase on
                    // Dispatchers.IO.
                    subscriptionViewModel.onAction(
                        PurchaseAction(
                            subscriptionPackage = it,
                            activity = activity
                        )
                    )
                }
            }
        ) {
            // The label receives the state holder itself, so it can follow later changes to the
            // selection.
            SubscribeButtonLabel(selectedPackage)
        }
    }
    VerticalSpace(20.dp)
    SubscriptionContent(subscriptionViewModel)
}
