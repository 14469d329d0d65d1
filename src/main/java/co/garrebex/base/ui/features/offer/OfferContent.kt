package co.garrebex.base.ui.features.offer

import O0.call
import O0.content
import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.art.ui.ScreenContentLambda2
import app.remoteconfig.SubscriptionPackage
import app.subscription.ui.ComposeContent
import co.garrebex.base.R
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import kotlin.time.Duration
import theme.appColors
import theme.appTypography

/**
 * The countdown offer's page: [ComposeContent]'s offer body (the gift with its discount tag, the
 * time left, what premium gives, the offered package with its buy button while time is left, the
 * restore and legal links, the close button) over [innerPadding].
 */
@Composable
fun OfferContent(
    innerPadding: PaddingValues,
    navController: NavController,
    product: SubscriptionPackage?,
    remaining: Duration,
    subscriptionModel: SubscriptionViewModel,
    activity: Activity,
) {
    val timer = rememberUpdatedState(remaining)
    Box(Modifier.fillMaxSize().padding(innerPadding)) {
        ComposeContent(navController, product, timer, subscriptionModel, activity)(this)
    }
}

/** The offer's discount tag ([SaleOffTag]) under the name the offer body calls it. */
@Composable
fun DiscountBadge(percent: Int, modifier: Modifier) = SaleOffTag(percent, modifier)

/** One box of the offer's countdown ([CountdownUnitLarge]), a share of its row's width. */
@Composable
fun RowScope.TimeUnitBlock(value: Long, label: String, emphasized: Boolean) =
    CountdownUnitLarge(value, label, Modifier.weight(1f), emphasized)

/** The time the offer has left. */
fun remainingTime(timer: State<Duration>): Duration = timer.value

/** The offer's close button ([OfferTimerBanner]) under the name the offer body calls it. */
@Composable
fun OfferCloseButton(onClick: () -> Unit) = OfferTimerBanner(onClose = onClick)

/** The offer page's restore link: restores the user's purchases. [kind] 0 is the offer's. */
class OfferAction(private val viewModel: SubscriptionViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.restorePurchase()
}

/** The restore link's text. */
val footerButtonContent: @Composable () -> Unit = {
    Text(stringResource(R.string.action_restore), style = appTypography().caption)
}

/**
 * The countdown offer as a dialog ([ScreenContentLambda2] case 11): what it gives, the time left,
 * a button that takes the offer ([onOpen]) and a close button ([onDismiss]).
 */
@Composable
fun OfferDialogContent(
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    remaining: Duration,
    product: SubscriptionPackage?,
) {
    // The dialog body reads the time left from a state, as the countdown it is drawn in keeps it.
    val remainingState = rememberUpdatedState(remaining)
    currentComposer.content(ScreenContentLambda2(onDismiss, onOpen, remainingState, product, 11))
}

/** The offer buttons' text: the package's button text from remote config, else a plain call to take it. */
@Composable
fun OfferButtonText(product: SubscriptionPackage?) {
    val text = product?.formattedButtonText?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.offer_claim)
    // Drawn in the button's content colour, the text on its fill.
    Text(text, style = appTypography.button.copy(color = LocalContentColor.current))
}

/** The countdown offer dialog's pieces, as its decompiled body calls them. */
object OfferScreenKt {
    /** One box of the dialog's countdown ([CountdownUnit]), a share of its row's width. */
    @JvmStatic
    fun CountdownUnit(value: Long, label: String, scope: RowScope, composer: Composer, changed: Int) {
        composer.call(changed) { with(scope) { CountdownUnit(value, label, Modifier.weight(1f)) } }
    }

    /** The dialog's close icon. */
    @JvmField
    val closeIconContent: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = null, tint = appColors.textPrimary)
    }
}

/** A tap that runs [action]: [kind] 1 is the offer dialog's close button. */
class OfferActionLambda(private val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}

/**
 * The offer dialog's buy button: runs [onAccept] ([kind] 1). [onDismiss] is held with it; the
 * caller's own accept step leaves the screen, so the dialog is not closed first.
 */
class OfferAcceptAction(
    private val onDismiss: Function0<*>,
    private val onAccept: Function0<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onAccept()
    }
}
