package app.subscription.ui

import co.garrebex.base.R
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import billing.SubscribeAction
import buttons.LinkButton
import co.garrebex.base.ui.features.home.FeatureTile
import co.garrebex.base.ui.features.home.HomeAction
import co.garrebex.base.ui.features.home.PrimarySection
import co.garrebex.base.ui.features.home.SecondarySection
import co.garrebex.base.ui.features.home.TertiarySection
import co.garrebex.base.ui.features.home.VideoBanner
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.language.LanguageItem
import co.garrebex.base.ui.features.language.LanguageSelectAction
import co.garrebex.base.ui.features.language.LanguageViewModel
import co.garrebex.base.ui.features.language.OnboardingLanguageItem
import co.garrebex.base.ui.features.offer.DiscountBadge
import co.garrebex.base.ui.features.offer.OfferAction
import co.garrebex.base.ui.features.offer.OfferCloseButton
import co.garrebex.base.ui.features.offer.TimeUnitBlock
import co.garrebex.base.ui.features.offer.footerButtonContent
import co.garrebex.base.ui.features.offer.remainingTime
import co.garrebex.base.ui.features.subscription.LinkText
import co.garrebex.base.ui.features.subscription.SubscriptionState
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.mlstorekit.StoreProductType
import com.android.billingclient.api.Purchase
import app.art.ui.AssetImage
import components.ClickAction
import components.HorizontalSpace
import components.LazyContent
import components.NavAction
import components.PrimaryButton
import components.PurchaseAction
import components.VerticalSpace
import feature.FeatureType
import icons.AppIcon
import icons.IconSpec
import icons.listMarker
import languages.AppLanguage
import app.remoteconfig.SubscriptionPackage
import routes.RouteAction
import theme.AppTheme
import theme.appTypography
import java.util.Locale
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Each branch of invoke casts f0 to f4 by position, so the order of the arguments must match the
 * casts of the branch chosen by arity. A mismatch fails with a ClassCastException only when the
 * content is composed, not when the object is built.
 */
class ComposeContentUnbuilt(val f0: Any?, val f1: Any?, val f2: Any?, val f3: Any?, val f4: Any?, val arity: Int) {
    /**
     * selectedLanguage is stored in f1 and arg in f2, which is the slot order branch 2 casts back.
     */
    constructor(languages: List<AppLanguage>, arg: LanguageArg, viewModel: LanguageViewModel, context: Context, selectedLanguage: State<String>) : this(languages, selectedLanguage, arg, viewModel, context, 2)

    @Composable
    operator fun invoke(scope: Any?) {
        when (arity) {
            // Purchase list with a subscribe button at the bottom, unless the pass is a one-time product
            0 -> {
                val purchase = f0 as Purchase
                val state = f1 as State<SubscriptionState>
                val selectionState = f2 as State<*>
                val viewModel = f3 as SubscriptionViewModel
                val activity = f4 as Activity
                Box {
                    LazyColumn(
                        modifier = Modifier.navigationBarsPadding()
                            .height((LocalConfiguration.current.screenHeightDp - 60).dp),
                        content = remember(purchase, state) { LazyContent(state, purchase, selectionState, 5) }
                    )
                    // A null passPurchase is also not ONETIME, so the button is shown until a
                    // one-time pass is known.
                    if (state.value.passPurchase?.productType != StoreProductType.ONETIME) {
                        // The button box is aligned to the bottom of the outer Box, so it overlays
                        // the lower part of the list.
                        Box(Modifier.navigationBarsPadding().height(55.dp).align(Alignment.BottomCenter)) {
                            PrimaryButton(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                                contentPadding = PaddingValues(horizontal = 16.dp),
                                onClick = remember(state, viewModel, activity) {
                                    SubscribeAction(state, viewModel, activity, selectionState, 1)
                                },
                                content = rememberComposableLambda(-1672465266, true, ButtonTextContent(state, 0))
                            )
                        }
                    }
                }
            }

            // Home: grid of feature tiles followed by the list sections and video banners
            1 -> {
                val featureRows = f0 as List<List<FeatureType?>>
                val firstItems = f1 as List<*>
                val navController = f2 as NavController
                val secondItems = f3 as List<*>
                val thirdItems = f4 as List<*>
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Every cell in a row gets weight 1f, so a row's cells share its width
                    // equally. A row of 3 gets thirds and a row of 4 gets quarters, and rows of
                    // different lengths do not line up.
                    featureRows.forEach { row ->
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            row.forEach { feature ->
                                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                    if (feature != null) {
                                        // The click action is remembered per feature and
                                        // controller, so recomposition reuses it as long as
                                        // neither changes.
                                        FeatureTile(feature, remember(feature, navController) { ClickAction(feature, navController, 16) })
                                    } else {
                                        // Empty cell keeps the row layout
                                        Box(Modifier.size(56.dp))
                                    }
                                }
                            }
                        }
                    }
                    PrimarySection(
                        firstItems,
                        remember(navController) { RouteAction(navController, 3) },
                        remember(navController) { NavAction(navController, 27) }
                    )
                    SecondarySection(
                        secondItems,
                        remember(navController) { RouteAction(navController, 4) },
                        remember(navController) { NavAction(navController, 28) }
                    )
                    VideoBanner(
                        stringResource(R.string.tool_ai_enhance),
                        "videos/vid_enhancer.mp4",
                        remember(navController) { NavAction(navController, 29) }
                    )
                    TertiarySection(
                        thirdItems,
                        remember(navController) { RouteAction(navController, 5) },
                        remember(navController) { HomeAction(navController, 0) }
                    )
                    VideoBanner(
                        stringResource(R.string.ai_editor_tool_magic_brush),
                        "videos/vid_magic_brush.mp4",
                        remember(navController) { NavAction(navController, 26) }
                    )
                    VerticalSpace()
                }
            }

            // Language list item: one row per language inside a bordered card
            2 -> {
                val languages = f0 as List<AppLanguage>
                val selectedLanguage = f1 as State<String>
                val arg = f2 as LanguageArg
                val viewModel = f3 as LanguageViewModel
                val context = f4 as Context
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface, RoundedCornerShape(16.dp))
                        .border(1.5.dp, AppTheme.colors.outline.copy(alpha = 0.56f), RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                ) {
                    languages.map { language ->
                        if (arg.isOnboarding) {
                            // Only the language code is compared, so two entries with the same
                            // language but different regions are both marked selected.
                            val isSelected = selectedLanguage.value == language.locale.language
                            OnboardingLanguageItem(
                                language,
                                isSelected,
                                remember(language, viewModel, context) {
                                    LanguageSelectAction(language, viewModel, context, selectedLanguage, 0)
                                }
                            )
                        } else {
                            // Uses the same language-code match as the onboarding row.
                            val isSelected = selectedLanguage.value == language.locale.language
                            LanguageItem(
                                language,
                                isSelected,
                                remember(language, viewModel, context) {
                                    LanguageSelectAction(language, viewModel, context, selectedLanguage, 1)
                                }
                            )
                        }
                    }
                }
            }

        }
    }
}
