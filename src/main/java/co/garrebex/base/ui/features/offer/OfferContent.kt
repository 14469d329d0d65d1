package co.garrebex.base.ui.features.offer

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.R
import co.garrebex.base.ui.features.subscription.PolicyLinkItem
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import components.AssetImage
import components.VerticalSpacer
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import theme.appColors
import theme.appTypography
import widgets.ClickableContent

/** Discount shown on the offer's tag while its package is not loaded. */
private const val DEFAULT_OFFER_DISCOUNT = 50

/**
 * The countdown offer's page: the gift with its discount tag, the time left, what premium gives,
 * the offered package with its buy button (only while time is left), and the restore and legal
 * links; the close button leaves the page.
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
    Box(Modifier.fillMaxSize().padding(innerPadding)) {
        Column(
            Modifier.navigationBarsPadding().fillMaxSize().padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A square: the gift fills it, the tag sits in its upper half.
            Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
                AssetImage("images/bg_gift_offer.png", Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                Box(Modifier.fillMaxWidth().fillMaxHeight(0.5f), contentAlignment = Alignment.BottomCenter) {
                    SaleOffTag(
                        product?.remotePackage?.discount ?: DEFAULT_OFFER_DISCOUNT,
                        Modifier.fillMaxWidth(0.6f).fillMaxHeight(0.7f),
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            OfferCountdownRow(remaining, large = true, modifier = Modifier.padding(horizontal = 32.dp))
            VerticalSpacer(20.dp)
            Column {
                OfferFeature(stringResource(R.string.offer_feature_remove_watermark))
                VerticalSpacer(8.dp)
                OfferFeature(stringResource(R.string.offer_feature_unlimited))
                VerticalSpacer(8.dp)
                OfferFeature(stringResource(R.string.offer_feature_exclusive_styles))
            }
            VerticalSpacer(20.dp)
            // Without the offered package there is nothing to buy: no title, no button.
            if (product != null) {
                Column(
                    Modifier.padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        product.formattedName,
                        style = appTypography.title.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight(700),
                            textAlign = TextAlign.Center,
                            lineHeight = 32.sp,
                        ),
                    )
                    VerticalSpacer(12.dp)
                    Button(
                        onClick = { subscriptionModel.purchase(activity, product) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                        // Buying is only possible while the offer runs.
                        enabled = remaining.isPositive(),
                        shape = RoundedCornerShape(percent = 50),
                        colors = ButtonDefaults.buttonColors(containerColor = appColors.primary, contentColor = Color.White),
                        contentPadding = PaddingValues(horizontal = 24.dp),
                    ) {
                        Text(offerButtonText(product), style = appTypography.button)
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                ClickableContent(onClick = { subscriptionModel.restorePurchase() }) {
                    Text(stringResource(R.string.action_restore), style = appTypography.caption)
                }
                Text("|", style = appTypography.caption)
                PolicyLinkItem(stringResource(R.string.terms_of_service), TERMS_URL)
                Text("|", style = appTypography.caption)
                PolicyLinkItem(stringResource(R.string.privacy_policy), PRIVACY_URL)
            }
        }
        // Drawn last, over the page.
        OfferTimerBanner(onClose = { navController.popBackStack() })
    }
}

/**
 * The countdown offer as a dialog: what it gives, the time left, a button that takes the offer
 * ([onOpen]) and a close button ([onDismiss]).
 */
@Composable
fun OfferDialogContent(
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    remaining: Duration,
    product: SubscriptionPackage?,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(appColors.surface, RoundedCornerShape(24.dp)),
    ) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.offer_dialog_title),
                style = appTypography.body.copy(fontSize = 28.sp, fontWeight = FontWeight(700), textAlign = TextAlign.Center, lineHeight = 38.sp),
            )
            Text(
                stringResource(R.string.offer_dialog_subtitle),
                style = appTypography.body.copy(
                    color = appColors.primary.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )
            AssetImage("images/ic_gift.png", Modifier.height(195.dp))
            Text(
                stringResource(R.string.offer_ends_in),
                modifier = Modifier.padding(top = 8.dp),
                style = appTypography.body.copy(fontSize = 16.sp, fontWeight = FontWeight(700), lineHeight = 22.sp),
            )
            OfferCountdownRow(remaining, large = false, modifier = Modifier.padding(horizontal = 26.dp))
            VerticalSpacer()
            Button(
                onClick = onOpen,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(percent = 100),
                colors = ButtonDefaults.buttonColors(containerColor = appColors.primary, contentColor = Color.White),
            ) {
                Text(offerButtonText(product), style = appTypography.button)
            }
        }
        IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(end = 16.dp)) {
            Icon(Icons.Default.Close, contentDescription = null, tint = appColors.textPrimary)
        }
    }
}

/**
 * Minutes, seconds and hundredths left, each in its own box. Minutes are not wrapped at 60; a
 * time past its end shows zeros.
 */
@Composable
private fun OfferCountdownRow(remaining: Duration, large: Boolean, modifier: Modifier = Modifier) {
    val minutes = maxOf(0L, remaining.toLong(DurationUnit.MINUTES))
    val seconds = maxOf(0L, remaining.toLong(DurationUnit.SECONDS) % 60)
    val hundredths = maxOf(0L, remaining.inWholeMilliseconds % 100)
    // Locale.ROOT: the labels are upper-cased the same way whatever the device's language.
    val minutesLabel = stringResource(R.string.offer_minutes).uppercase(Locale.ROOT)
    val secondsLabel = stringResource(R.string.offer_seconds).uppercase(Locale.ROOT)
    val hundredthsLabel = stringResource(R.string.offer_milliseconds).uppercase(Locale.ROOT)
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (large) {
            CountdownUnitLarge(minutes, minutesLabel, Modifier.weight(1f), true)
            Text(":", style = appTypography.title.copy(color = Color(0xFFD1D1D1)))
            CountdownUnitLarge(seconds, secondsLabel, Modifier.weight(1f), true)
            Text(":", style = appTypography.title.copy(color = Color(0xFFD1D1D1)))
            CountdownUnitLarge(hundredths, hundredthsLabel, Modifier.weight(1f), false)
        } else {
            CountdownUnit(minutes, minutesLabel, Modifier.weight(1f))
            CountdownUnit(seconds, secondsLabel, Modifier.weight(1f))
            CountdownUnit(hundredths, hundredthsLabel, Modifier.weight(1f))
        }
    }
}

/** One line of what premium gives, with a check mark. */
@Composable
private fun OfferFeature(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(20.dp), tint = appColors.accent)
        Spacer(Modifier.width(12.dp))
        Text(text, style = appTypography.body)
    }
}

/** The offer button's text: the package's button text from remote config, else a plain call to take it. */
@Composable
private fun offerButtonText(product: SubscriptionPackage?): String =
    product?.formattedButtonText?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.offer_claim)

/** The legal pages the offer links to (the same as the paywall's). */
private const val TERMS_URL = "https://studio.example/policies/#tos"
private const val PRIVACY_URL = "https://studio.example/policies/"
