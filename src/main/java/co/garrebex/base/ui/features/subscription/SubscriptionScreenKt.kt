/*
 * Builds a paywall screen with a close button, a list of subscription packages drawn in one of
 * several plan layouts, a continue button that starts a purchase, and restore and policy links.
 * SubscriptionScreen reads packages and premium status from its view models, picks the layout from
 * a remote config JSON string, and keeps the chosen package in local state that
 * SubscriptionOptionList updates. The close button goes through handlePurchaseState. If the offer
 * has expired, that method leaves the screen. Otherwise it starts the offer if needed and sets the
 * shared isPremium state that OfferDialog reads. The dialog callbacks and a premium status change
 * both go to home_screen when the args say the screen came from an offer, and otherwise pop the
 * back stack.
 */
@file:JvmName("SubscriptionScreenKt")
package co.garrebex.base.ui.features.subscription

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import billing.RemoteConfigManager
import app.remoteconfig.SubscriptionPackage
import co.garrebex.base.R
import co.garrebex.base.ui.features.offer.OfferDialog
import co.garrebex.base.ui.features.offer.OfferState
import co.garrebex.base.ui.features.offer.OfferViewModel
import co.garrebex.base.ui.features.offer.isOfferExpired
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.D1_2
import common.appJson
import components.VerticalSpacer
import kotlinx.coroutines.launch
import navigation.Screens
import plans.PlanOption as SubscriptionPlan
import theme.AppColorScheme
import theme.IconTint
import theme.appTypography
import timber.log.Timber
import widgets.ClickableContent

/**
 * Circular close button for the top bar. isExpanded acts as a one-shot guard, so a click fires
 * onClick once, and the effect keyed on it turns the guard back on after the following
 * recomposition. Only clicks that land before that reset are dropped.
 */
@Composable
fun ExpandableItem(onClick: () -> Unit) {
    var isExpanded by remember { mutableStateOf(true) }
    LaunchedEffect(isExpanded) {
        // Re-enable the button once a click has been handled
        if (!isExpanded) {
            isExpanded = true
        }
    }
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .padding(start = 16.dp, top = 16.dp)
            .size(32.dp)
            .background(Color.White.copy(alpha = 0.13f), CircleShape)
            .clip(CircleShape)
            .clickable {
                // Ignore repeated clicks until the state is reset
                if (isExpanded) {
                    // The flag is cleared before onClick runs, so a second tap that arrives while
                    // onClick is running or before the effect resets the flag is ignored.
                    isExpanded = false
                    onClick()
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The icon has no content description, so accessibility services get no label from it.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = IconTint
        )
    }
}

/**
 * Opens url in an external viewer through an ACTION_VIEW intent when the title is tapped.
 */
@Composable
fun PolicyLinkItem(title: String, url: String?) {
    val textStyle = appTypography().body
    // The application context is not an Activity, so the intent needs FLAG_ACTIVITY_NEW_TASK to be
    // started from it.
    val context = LocalContext.current.applicationContext
    ClickableContent(onClick = {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }) {
        Text(text = title, style = textStyle)
    }
}

/**
 * Draws one row per package in the style chosen by plan. A package counts as selected when its
 * product id equals that of selectedPackage, so a null selection highlights none. Tapping a row
 * hands that package to onSelected and leaves the selection itself to the caller.
 */
@Composable
fun SubscriptionOptionList(
    packages: List<SubscriptionPackage>,
    selectedPackage: SubscriptionPackage?,
    plan: SubscriptionPlan,
    onSelected: (SubscriptionPackage) -> Unit,
) {
    when (plan) {
        // OPTION_1 places the packages side by side, each in an equal-weight Box aligned to the
        // bottom. With three packages, each takes a third of the width, and rows of different
        // heights line up along their lower edge.
        SubscriptionPlan.OPTION_1 -> {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                packages.map { packageItem ->
                    val isPackageSelected = selectedPackage?.product?.productId == packageItem.product.productId

                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        plan.SubscriptionOptionRow(
                            packageItem, isPackageSelected, onClick = { onSelected.invoke(packageItem) }
                        )
                    }
                }
            }
        }

        // The other three options stack the rows vertically with 16 dp between them. How each
        // option draws a row is decided inside SubscriptionOptionRow.
        SubscriptionPlan.OPTION_2, SubscriptionPlan.OPTION_3, SubscriptionPlan.OPTION_4 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {
                packages.map { packageItem ->
                    val isPackageSelected = selectedPackage?.product?.productId == packageItem.product.productId

                    plan.SubscriptionOptionRow(
                        packageItem, isPackageSelected, onClick = { onSelected.invoke(packageItem) }
                    )
                }
            }
        }
    }
}

/**
 * Footer under the continue button: a renewal notice, a restore action and the terms and privacy
 * links separated by bar characters, then the small subscription info text.
 */
@Composable
fun SubscriptionContent(viewModel: SubscriptionViewModel) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.msg_current_plan_will_renew), style = appTypography().body)

        VerticalSpacer()

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Restoring is delegated to the view model, and this composable keeps no state of its
            // own.
            ClickableContent(onClick = { viewModel.restorePurchase() }) {
                Text(text = stringResource(R.string.action_restore), style = appTypography().body)
            }
            Text(text = "|", style = appTypography().body)
            PolicyLinkItem(
                stringResource(R.string.action_term_of_service_2), "https://studio.example/policies/#tos"
            )
            Text(text = "|", style = appTypography().body)
            PolicyLinkItem(
                stringResource(R.string.action_privacy_policy_2), "https://studio.example/policies/"
            )
        }

        VerticalSpacer()

        // The info text is dimmed to 70% of the theme text colour and drawn at 12 sp.
        Text(
            text = stringResource(R.string.msg_sub_info),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = appTypography().body.copy(
                color = AppColorScheme.textColor.copy(alpha = 0.7f),
                fontSize = 12.sp
            )
        )

        VerticalSpacer(64.dp)
    }
}

/**
 * subscriptionArgs decides both the package list and the remote config key, and its isFromOffer
 * flag decides where the dialog callbacks and the premium check navigate.
 */
@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel = hiltViewModel(),
    globalViewModel: AppPremiumViewModel = hiltViewModel(),
    offerViewModel: OfferViewModel = hiltViewModel(),
    subscriptionArgs: SubscriptionArgs?,
    navController: NavController
) {
    val subscriptionState = viewModel.uiState.collectAsState()

    // The package list is picked once, depending on where the screen was opened from
    val packages = remember {
        Timber.tag("SubscriptionScreen").d("subscriptionArgs: $subscriptionArgs")
        when (subscriptionArgs?.source) {
            // Only INTRO_SUBS selects the intro packages. Null args or any other source falls back
            // to the regular list.
            SubscriptionSource.INTRO_SUBS -> subscriptionState.value.introSubPackages
            else -> subscriptionState.value.subPackages
        }
    }

    val premiumState = globalViewModel.uiState.collectAsState()

    LaunchedEffect(subscriptionArgs) {
        // Keyed on subscriptionArgs, so the args reach the view model on first composition and
        // again only when a different args value arrives.
        viewModel.setArgs(subscriptionArgs)
    }

    // config.isHighlighted is compared with true, so a null value counts as not highlighted. The
    // result seeds selectedPackage only on first composition.
    val highlightedPackage = packages.firstOrNull { it.config.isHighlighted == true }
    // activity may be null, and the continue button checks it before purchasing.
    val activity = d_2.l(LocalContext.current)
    val context = LocalContext.current
    val offerState = offerViewModel.uiState.collectAsState()

    // handlePurchaseState sets this to true when the close button is tapped while the offer is
    // still running. It is passed as OfferDialog's first argument, and the dialog's second
    // callback resets it.
    val isPremium = remember {
        mutableStateOf(false)
    }

    OfferDialog(
        isPremium.value,
        offerViewModel,
        {
            // Both callbacks leave the screen the same way: to home_screen when the screen was
            // opened from an offer, otherwise back to the previous entry.
            if (subscriptionArgs?.isFromOffer == true) {
                navController.navigate("home_screen", null)
            } else {
                navController.popBackStack()
            }
        },
        {
            isPremium.value = false
            if (subscriptionArgs?.isFromOffer == true) {
                navController.navigate("home_screen", null)
            } else {
                navController.popBackStack()
            }
        }
    )

    // The empty handler consumes system back presses, so the back gesture does not close this
    // screen.
    BackHandler(enabled = true) {}

    // Keyed on the premium flag, so it navigates away as soon as the global state reports premium,
    // including on first composition for a user who is already premium.
    LaunchedEffect(premiumState.value.isPremium) {
        if (premiumState.value.isPremium) {
            if (subscriptionArgs?.isFromOffer == true) {
                navController.navigate("home_screen", null)
            } else {
                navController.popBackStack()
            }
        }
    }

    val selectedPackage = remember {
        mutableStateOf(highlightedPackage)
    }

    // When nothing is highlighted but packages exist, the first package becomes the default. For
    // example, with packages A and B and neither highlighted, A starts selected.
    if (packages.isNotEmpty() && selectedPackage.value == null) {
        LaunchedEffect(!premiumState.value.isPremium) {
            selectedPackage.value = packages.firstOrNull()
        }
    }

    // Logs the package count. packages is remembered without keys, so this key does not change
    // after first composition.
    LaunchedEffect(packages.isNotEmpty()) {
        Timber.tag("SubscriptionScreen").d("packages: ${packages.size}")
    }

    // The item layout comes from remote config and falls back to OPTION_3
    val plan by remember {
        // Intro screens read intro_sub_item_ui_option and all other sources read
        // sub_item_ui_option. The value must be JSON for a SubscriptionPlan, and any exception
        // while reading or decoding it selects the fallback.
        val uiOption = if (subscriptionArgs?.source == SubscriptionSource.INTRO_SUBS) {
            try {
                val value = RemoteConfigManager.getInstance().getString("intro_sub_item_ui_option")
                appJson.decodeFromString(SubscriptionPlan.serializer(), value)
            } catch (e: Exception) {
                e.printStackTrace()
                SubscriptionPlan.OPTION_3
            }
        } else {
            try {
                val value = RemoteConfigManager.getInstance().getString("sub_item_ui_option")
                appJson.decodeFromString(SubscriptionPlan.serializer(), value)
            } catch (e: Exception) {
                e.printStackTrace()
                SubscriptionPlan.OPTION_3
            }
        }
        // Remembered without keys, so the layout stays fixed for the life of the screen even if
        // remote config changes later.
        mutableStateOf(uiOption)
    }

    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            ExpandableItem(onClick = {
                handlePurchaseState(
                    subscriptionArgs,
                    navController = navController,
                    offerViewModel,
                    offerState,
                    isPremium
                )
            })
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tapping a row only changes selectedPackage. The purchase waits for the continue
            // button.
            SubscriptionOptionList(
                packages,
                selectedPackage.value,
                plan,
                onSelected = { selectedPackage.value = it }
            )

            // Does nothing when the activity lookup returned null or no package is selected. For
            // example, an empty package list with no highlight leaves the selection null, so the
            // button has no effect.
            Button(
                onClick = {
                    val packageItem = selectedPackage.value
                    if (activity != null && packageItem != null) {
                        viewModel.purchase(activity, packageItem)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                Text(stringResource(R.string.action_continue))
            }

            SubscriptionContent(viewModel)
        }
    }
}

/**
 * Handles a close tap. When the offer has expired, it passes navController and the SUBSCRIPTION
 * screen to D1_2.r, and for screens opened from an offer it also navigates to home_screen.
 * Otherwise the screen stays open and isPremium is set for OfferDialog.
 */
fun handlePurchaseState(
    subscriptionArgs: SubscriptionArgs?,
    navController: NavController,
    offerModel: OfferViewModel,
    subscriptionState: State<OfferState>,
    isPremium: MutableState<Boolean>
) {
    val screen = Screens.SUBSCRIPTION
    if (subscriptionState.value.isOfferExpired()) {
        if (subscriptionArgs != null && subscriptionArgs.isFromOffer) {
            D1_2.r(navController, screen)
            navController.navigate("home_screen", null)
        } else {
            D1_2.r(navController, screen)
        }
    } else {
        // A startedAt of 0 marks an offer that has not started, so startOffer is launched only in
        // that case, in the offer view model's scope.
        if (subscriptionState.value.startedAt == 0L) {
            offerModel.viewModelScope.launch {
                offerModel.startOffer()
            }
        }
        // Set whether or not startOffer was launched, so every close tap while the offer is
        // unexpired passes true to the dialog again.
        isPremium.value = true
    }
}
