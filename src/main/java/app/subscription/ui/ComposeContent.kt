/*
 * Renders a time-limited subscription offer screen as composable content: a cropped background, a
 * square gift image with a discount badge, a countdown, a three-item feature list, the plan title
 * with a purchase button, footer links and a close button. The secondary constructor stores its
 * arguments in the generic slots f0–f4, and invoke casts them back by slot position, so the
 * constructor and the casts must change together. One shared Duration state drives both the
 * countdown digits and whether the purchase button is enabled. Because that state is read during
 * composition, Compose recomposes the screen each time the timer changes.
 */
package app.subscription.ui

import co.garrebex.base.R
import android.app.Activity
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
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
import buttons.LinkButton
import co.garrebex.base.ui.features.home.HomeNavigationAction
import co.garrebex.base.ui.features.offer.DiscountBadge
import co.garrebex.base.ui.features.offer.OfferAction
import co.garrebex.base.ui.features.offer.OfferCloseButton
import co.garrebex.base.ui.features.offer.TimeUnitBlock
import co.garrebex.base.ui.features.offer.footerButtonContent
import co.garrebex.base.ui.features.offer.remainingTime
import co.garrebex.base.ui.features.subscription.LinkText
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import app.art.ui.AssetImage
import components.HorizontalSpace
import components.PrimaryButton
import components.PurchaseAction
import components.VerticalSpace
import icons.AppIcon
import icons.IconSpec
import icons.listMarker
import app.remoteconfig.SubscriptionPackage
import theme.AppTheme
import theme.appTypography
import java.util.Locale
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Keeps its inputs untyped in f0–f4 alongside arity; invoke branches on arity, but its only branch
 * is else, so every arity value renders the same offer screen.
 */
class ComposeContent(val f0: Any?, val f1: Any?, val f2: Any?, val f3: Any?, val f4: Any?, val arity: Int) {
    /**
     * Passes timer before plan, so f1 holds the timer and f2 the plan; the casts in invoke depend
     * on this order, and swapping them would make the casts fail when the screen is composed.
     */
    constructor(nav: NavController, plan: SubscriptionPackage?, timer: State<Duration>, viewModel: SubscriptionViewModel, activity: Activity) : this(nav, timer, plan, viewModel, activity, 3)

    @Composable
    operator fun invoke(scope: Any?) {
        when (arity) {
            // Offer screen: discount image, countdown, feature list, purchase button and footer links
            else -> {
                val navController = f0 as NavController
                // The generic type argument is erased at runtime, so this cast only checks that f1
                // is a State, not that it holds a Duration.
                val timer = f1 as State<Duration>
                val plan = f2 as SubscriptionPackage?
                val viewModel = f3 as SubscriptionViewModel
                val activity = f4 as Activity
                // Emitted first so every later element draws over this cropped, full-size
                // background.
                AssetImage(AppTheme.images.background, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Column(
                    Modifier.navigationBarsPadding().fillMaxSize().padding(bottom = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The height equals the full width because of the 1:1 aspect ratio, so the
                    // gift image scales with the screen width.
                    Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
                        AssetImage("images/bg_gift_offer.png", Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                        // Covers the top half of the square and bottom-aligns the badge, placing
                        // it just above the square's midpoint; the badge takes 60% of the width
                        // and 70% of that half's height.
                        Box(Modifier.fillMaxWidth().fillMaxHeight(0.5f), contentAlignment = Alignment.BottomCenter) {
                            // Without a plan, the badge falls back to showing 50.
                            DiscountBadge(
                                if (plan != null) plan.remotePackage.discount else 50,
                                Modifier.fillMaxWidth(0.6f).fillMaxHeight(0.7f)
                            )
                        }
                    }
                    // Takes all leftover height, pushing the countdown, features, purchase area
                    // and footer to the bottom of the column.
                    Spacer(Modifier.weight(1f))
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The minutes come from remainingTime rather than directly from
                        // timer.value; max clamps any negative result to 0.
                        TimeUnitBlock(
                            max(0L, remainingTime(timer).toLong(DurationUnit.MINUTES)),
                            stringResource(R.string.offer_minutes).uppercase(Locale.ROOT),
                            true
                        )
                        AppIcon(IconSpec(58, 0), size = 32.dp, tint = Color(0xFFD1D1D1))
                        // Shows whole seconds within the current minute: for example, 125,430 ms
                        // gives 125 s, and 125 % 60 = 5. A negative duration would yield a
                        // negative remainder, so max clamps it to 0.
                        TimeUnitBlock(
                            max(0L, timer.value.toLong(DurationUnit.SECONDS) % 60),
                            stringResource(R.string.offer_seconds).uppercase(Locale.ROOT),
                            true
                        )
                        AppIcon(IconSpec(58, 0), size = 32.dp, tint = Color(0xFFD1D1D1))
                        // Shows hundredths of a second: 125,430 ms gives 430 % 1000 = 430, and 430
                        // / 10 = 43. Negative remainders are clamped to 0 in the same way.
                        TimeUnitBlock(
                            max(0L, timer.value.inWholeMilliseconds % 1000 / 10),
                            stringResource(R.string.offer_milliseconds).uppercase(Locale.ROOT),
                            false
                        )
                    }
                    VerticalSpace(20.dp)
                    // Three identical marker rows with 8 dp gaps between them; a new feature needs
                    // its own row and string resource.
                    Column {
                        Row {
                            AppIcon(listMarker, size = 20.dp, tint = AppTheme.colors.accent)
                            HorizontalSpace(12.dp)
                            Text(stringResource(R.string.offer_feature_remove_watermark), style = appTypography().body)
                        }
                        VerticalSpace(8.dp)
                        Row {
                            AppIcon(listMarker, size = 20.dp, tint = AppTheme.colors.accent)
                            HorizontalSpace(12.dp)
                            Text(stringResource(R.string.offer_feature_unlimited), style = appTypography().body)
                        }
                        VerticalSpace(8.dp)
                        Row {
                            AppIcon(listMarker, size = 20.dp, tint = AppTheme.colors.accent)
                            HorizontalSpace(12.dp)
                            Text(stringResource(R.string.offer_feature_exclusive_styles), style = appTypography().body)
                        }
                    }
                    VerticalSpace(20.dp)
                    // Without a plan, the title and purchase button are omitted entirely, while
                    // the countdown, features and footer links still render.
                    if (plan != null) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                plan.title(),
                                style = appTypography().title.copy(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight(700),
                                    textAlign = TextAlign.Center,
                                    lineHeight = 32.sp
                                )
                            )
                            VerticalSpace(12.dp)
                            // The purchase click handler is remembered per plan, viewModel and
                            // activity, so it is rebuilt only when one of these changes. The
                            // button content receives both plan and timer, so it can change as the
                            // timer ticks.
                            PrimaryButton(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                                contentPadding = PaddingValues(horizontal = 24.dp),
                                // Purchasing is only possible while the offer is still running
                                enabled = timer.value.inWholeMilliseconds > 0L,
                                onClick = remember(plan, viewModel, activity) { PurchaseAction(6, plan, viewModel, activity) },
                                content = rememberComposableLambda(2013913129, true, OfferButtonContent(3, plan, timer))
                            )
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The OfferAction is remembered per viewModel, so recompositions reuse the
                        // same click object.
                        LinkButton(
                            onClick = remember(viewModel) { OfferAction(viewModel, 0) },
                            content = footerButtonContent
                        )
                        Text("|", style = appTypography().caption)
                        // The label comes from a string resource, while the target address is a
                        // fixed literal.
                        LinkText(stringResource(R.string.terms_of_service), "https://company.example/policies/#tos")
                        Text("|", style = appTypography().caption)
                        LinkText(stringResource(R.string.privacy_policy), "https://company.example/policies/")
                    }
                }
                // Emitted after the column, so the close button draws over it. Its
                // HomeNavigationAction is remembered per navController, and that object's invoke
                // serves as the close callback.
                OfferCloseButton(remember(navController) { HomeNavigationAction(navController, 4) }::invoke)
            }
        }
    }
}
