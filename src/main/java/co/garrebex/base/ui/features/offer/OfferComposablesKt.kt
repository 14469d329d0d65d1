// The decompiled Java restart lambdas call these as OfferComposablesKt.*
@file:JvmName("OfferComposablesKt")

package co.garrebex.base.ui.features.offer

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import app.art.ui.AssetImage
import components.AutoSizeText
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigValues
import theme.appColors
import theme.appTypography

/**
 * Builds the parts of a time-limited offer: a close button, two sizes of countdown cell, a rotated
 * percent-off tag, and the dialog and full screen that host the offer content. OfferDialog and
 * OfferScreen both read product and startedAt from OfferViewModel state. Each adds the
 * remote-config minutes under "countdown_offer_minutes" to startedAt to get an end time. Each then
 * keeps the time left in remembered state, which a one-second loop refreshes from the wall clock
 * and passes down to OfferDialogContent or OfferContent. OfferState.isExpired applies the same
 * end-time rule outside composition and treats a startedAt of zero as not started.
 */
@Composable
fun OfferTimerBanner(
    onClose: () -> Unit
) {
    // Whether the close button accepts taps. It starts true and only a tap sets it false.
    val visibleState = remember { mutableStateOf(true) }
    // Re-enables the button after a tap so repeated taps are ignored meanwhile
    LaunchedEffect(visibleState.value) {
        // The effect is keyed on the flag, so it restarts on every change. Only the false state
        // waits. Setting the flag back to true restarts the effect once more, and that run does
        // nothing.
        if (!visibleState.value) {
            delay(1000)
            visibleState.value = true
        }
    }
    // The modifier order matters here: clickable comes after clip, so its press indication is
    // drawn inside the 32 dp circle.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .padding(start = 16.dp, top = 16.dp)
            .size(32.dp)
            .background(appColors.background.copy(alpha = 0.2f), CircleShape)
            .clip(CircleShape)
            .clickable {
                // A tap made while the flag is false is dropped, so onClose fires at most once per
                // second. For example, two taps 300 ms apart call it once.
                if (visibleState.value) {
                    visibleState.value = false
                    onClose()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = appColors.textPrimary
        )
    }
}

@Composable
fun CountdownUnit(
    value: Long,
    label: String,
    modifier: Modifier,
) {
    // aspectRatio(1f) makes the cell square, with its height equal to the width the caller's
    // modifier gives it.
    Column(
        modifier = modifier
            .aspectRatio(1f)
            .border(2.dp, appColors.textPrimary.copy(alpha = 0.2f), RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pads single digits to two characters, so 7 shows as "07" and 12 shows as "12".
        val data = if (value >= 10) value.toString() else "0$value"
        AutoSizeText(
            text = data,
            fontSize = 24.sp,
            maxLines = 1,
            style = appTypography.body.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                lineHeight = 32.sp
            )
        )
        AutoSizeText(
            text = label,
            fontSize = 12.sp,
            maxLines = 1,
            style = appTypography.body.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
fun CountdownUnitLarge(value: Long, label: String, modifier: Modifier, emphasized: Boolean) {
    // This is the larger cell. The ratio is below one, so the cell is taller than it is wide, and
    // the digits use 48 sp instead of 24 sp.
    Column(
        modifier = modifier
            .aspectRatio(0.8556701f)
            .border(2.dp, appColors.textPrimary.copy(alpha = 0.2f), RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val data = if (value >= 10) value.toString() else "0$value"
        AutoSizeText(
            text = data,
            fontSize = 48.sp,
            maxLines = 1,
            style = appTypography.body.copy(
                fontSize = 48.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                lineHeight = 56.sp
            )
        )
        // The label is drawn at half the body color's alpha, so it reads fainter than the digits
        // above it.
        AutoSizeText(
            text = label,
            fontSize = 12.sp,
            maxLines = 1,
            style = appTypography.body.copy(
                color = appTypography.body.color.copy(alpha = 0.5f),
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
fun SaleOffTag(percent: Int, modifier: Modifier) {
    // The whole tag, background image and text together, is rotated 11 degrees counterclockwise.
    Box(modifier = modifier.rotate(-11f), contentAlignment = Alignment.Center) {
        // ContentScale.None draws the image at its own size without scaling it to the fillMaxSize
        // bounds.
        AssetImage(
            "images/bg_saleoff_tag.png",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.None
        )
        Box {
            // The number gets 42 dp of end padding, which leaves room for the "%" and "OFF" labels
            // aligned to the top end and bottom end of the same Box.
            OfferLabel(
                Modifier
                    .rotate(0.02f)
                    .padding(end = 42.dp),
                percent.toString(),
                Color.Transparent,
                4.dp,
                3.dp,
                TextStyle(
                    color = Color.White,
                    fontSize = 69.36.sp,
                    fontWeight = FontWeight.W900,
                    fontStyle = FontStyle.Italic,
                    fontFamily = defaultItems
                )
            )
            OfferLabel(
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp),
                "%",
                Color.Transparent,
                2.dp,
                1.5.dp,
                TextStyle(
                    color = Color.White,
                    fontSize = 36.69.sp,
                    fontWeight = FontWeight.W900,
                    fontFamily = defaultItems,
                    lineHeight = 36.69.sp
                )
            )
            OfferLabel(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 12.dp),
                "OFF",
                Color.Transparent,
                2.dp,
                1.5.dp,
                TextStyle(
                    color = Color.White,
                    fontSize = 21.56.sp,
                    fontWeight = FontWeight.Thin,
                    fontFamily = defaultItems
                )
            )
        }
    }
}

@Composable
fun OfferDialog(
    visible: Boolean,
    model: OfferViewModel = hiltViewModel(),
    onOpen: () -> Unit,
    onDismiss: () -> Unit
) {
    // collectAsState().value reads the current state on each recomposition. A new startedAt from
    // the view model therefore recomposes this function and resets the remembered remaining value.
    val offerState = model.state.collectAsState().value
    val product = offerState.product
    val startedAt = offerState.startedAt
    // End time in epoch milliseconds. For example, with 15 minutes configured and startedAt at
    // 1,000,000, endTime is 1,000,000 + 900,000 = 1,900,000.
    val endTime = RemoteConfigValues.getInstance().getLong("countdown_offer_minutes").minutes.inWholeMilliseconds + startedAt
    // Keyed on startedAt, so a new start time recomputes the initial remaining value at once. When
    // startedAt is zero, the result is a large negative duration, and the loop below never runs.
    var remaining by remember(startedAt) {
        mutableStateOf(
            (RemoteConfigValues.getInstance().getLong("countdown_offer_minutes").minutes.inWholeMilliseconds +
                startedAt - System.currentTimeMillis()).milliseconds
        )
    }

    // Keyed on both values. Hiding the dialog cancels the ticking, and showing it again restarts
    // the loop from the stored remaining value.
    LaunchedEffect(visible, startedAt) {
        if (visible) {
            // The loop runs in the effect's own scope, so it stops when visible or startedAt
            // changes. It keeps ticking until remaining is no longer positive or this composable
            // leaves composition.
            launch {
                while (remaining.isPositive()) {
                    delay(1000)
                    // Each tick recomputes from the wall clock rather than subtracting one second,
                    // so delays longer than 1000 ms don't add up to drift. The final value can be
                    // zero or negative, which ends the loop.
                    remaining = (endTime - System.currentTimeMillis()).milliseconds
                }
            }
        }
    }

    if (visible) {
        // Back presses and outside taps are set not to dismiss. usePlatformDefaultWidth set to
        // false lets the content size itself beyond the platform's default dialog width.
        Dialog(
            onDismissRequest = {
                onDismiss()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            OfferDialogContent(
                onDismiss = onDismiss,
                onOpen = onOpen,
                remaining = remaining,
                product = product
            )
        }
    }
}

@Composable
fun OfferScreen(
    navController: NavController,
    argsSubscription: SubscriptionArgs?,
    model: OfferViewModel = hiltViewModel(),
    subscriptionModel: SubscriptionViewModel = hiltViewModel(),
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The hosting context is cast to Activity and handed to OfferContent along with the
    // subscription model.
    val activity = context as Activity

    // Sends the args to SubscriptionViewModel on first composition and again whenever they change.
    LaunchedEffect(argsSubscription) {
        subscriptionModel.setArgs(argsSubscription)
    }

    val premiumState = appPremiumViewModel.state.collectAsState()
    val offerState = model.state.collectAsState().value
    val subscriptionState = subscriptionModel.state.collectAsState().value
    val product = offerState.product
    val startedAt = offerState.startedAt
    val endTime = RemoteConfigValues.getInstance().getLong("countdown_offer_minutes").minutes.inWholeMilliseconds + startedAt
    // Unlike OfferDialog, the initial value here reuses the endTime computed in the same
    // composition.
    var remaining by remember(startedAt) {
        mutableStateOf((endTime - System.currentTimeMillis()).milliseconds)
    }

    // Unlike OfferDialog, this ticking does not depend on visibility. It runs while the screen is
    // composed and restarts whenever startedAt changes.
    LaunchedEffect(startedAt) {
        launch {
            while (remaining.isPositive()) {
                delay(1000)
                remaining = (endTime - System.currentTimeMillis()).milliseconds
            }
        }
    }

    // An empty, always-enabled handler consumes system back presses so they don't pop this screen.
    BackHandler(enabled = true) {}

    /** Leave the offer once the user is premium */
    LaunchedEffect(!premiumState.value.isPremium) {
        // The effect key flips with premium status, so the effect reruns on each change as well as
        // on first composition. Only a true isPremium pops the back stack, so a user who is
        // already premium on entry leaves at once.
        if (premiumState.value.isPremium) {
            navController.popBackStack()
        }
    }

    Scaffold(containerColor = appColors.background) { innerPadding ->
        OfferContent(
            innerPadding = innerPadding,
            navController = navController,
            product = product,
            remaining = remaining,
            subscriptionModel = subscriptionModel,
            activity = activity
        )
    }
}

/**
 * Uses the same end-time rule as the composables, but checks it once against the current clock
 * instead of ticking.
 */
fun OfferState.isExpired(): Boolean {
    val start = startedAt
    // A startedAt of zero means no start time is recorded, so the offer counts as not expired.
    if (start == 0L) return false
    val elapsed = System.currentTimeMillis() - start
    // The comparison is strict. With 15 minutes configured, 900,000 ms elapsed is not expired, but
    // 900,001 ms is.
    return elapsed > RemoteConfigValues.getInstance().getLong("countdown_offer_minutes").minutes.inWholeMilliseconds
}
