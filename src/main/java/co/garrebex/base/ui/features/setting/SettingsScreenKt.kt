/*
 * Builds the settings screen from view-model state and defines three 56dp option rows that share
 * one layout. SettingsScreen collects the language code, premium flag and theme mode as
 * lifecycle-aware state, then passes them to Content inside Screen, together with the nav
 * controller, the subscription view model and the context. Each row is a Box holding a Row with a
 * 45dp icon slot, a title and trailing content. A 1dp divider overlays the Box's bottom edge
 * because the Box uses BottomCenter alignment. ThemeModeOptionRow and LanguageOptionRow show a
 * fixed icon and title plus a current value, while SettingsOptionRow takes its icon, title and
 * trailing slot as parameters.
 */
@file:JvmName("SettingsScreenKt")

package co.garrebex.base.ui.features.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import co.garrebex.base.AppThemeViewModel
import co.garrebex.base.R
import co.garrebex.base.ui.features.language.LanguageViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.h2_2
import components.HorizontalSpacer
import scaffold.Screen
import symbols.ArrowForwardSymbol
import symbols.IconSymbol
import symbols.LanguageSymbol
import symbols.SymbolIcon
import symbols.withWeight
import theme.AppColors
import theme.ThemeMode
import theme.appTypography

/**
 * Each view model defaults to the instance hiltViewModel() returns for the current navigation
 * entry, so callers pass their own only to override that.
 */
@Composable
fun SettingsScreen(
    navController: NavHostController,
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    languageViewModel: LanguageViewModel = hiltViewModel(),
    appThemeViewModel: AppThemeViewModel = hiltViewModel()
) {
    // Reading .value inside composition subscribes this function, so any new language state
    // recomposes the screen and Content gets the new code.
    val langCode = languageViewModel.uiState.collectAsStateWithLifecycle().value.languageCode

    // The premium flag is derived from the delegated state on every recomposition rather than
    // stored separately.
    val initSelectTheme by appPremiumViewModel.liveState.collectAsStateWithLifecycle()
    val isPremium = initSelectTheme.isPremium

    subscriptionViewModel.currentSubscriptionLive.collectAsStateWithLifecycle()

    // Collection stops while the lifecycle is below STARTED, so updates to themeMode arrive only
    // while the screen is visible.
    val currentTheme = appThemeViewModel.themeState.collectAsStateWithLifecycle().value.themeMode

    // An Int argument is a percentage of the shape's smaller side, so a 56dp-tall surface gets
    // 0.16 × 56 = 8.96dp corners.
    val shape = RoundedCornerShape(16)

    // LocalContext can only be read during composition, so the context is captured here and handed
    // down to Content.
    val context = LocalContext.current
    Screen {
        Content(
            isPremium = isPremium,
            shape = shape,
            lanSelected = langCode,
            navController = navController,
            currentTheme = currentTheme,
            subscriptionViewModel = subscriptionViewModel,
            context = context,
        )
    }
}

@Composable
fun ThemeModeOptionRow(themeMode: ThemeMode, onClick: () -> Unit) {
    // The padding is chained after the modifier returned by h2_2.g. Because of this, both the row
    // content and the bottom divider are inset 16dp on each side, and the divider does not span
    // the full width.
    Box(
        modifier = h2_2.g(3, { onClick() }, Modifier.fillMaxWidth().height(56.dp), false)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The Row fills the Box, so the divider Spacer drawn afterwards overlays the bottom 1dp of
        // this Row instead of adding height.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed 45dp slot keeps the icons and titles lined up across rows whatever each
                // glyph's width.
                Box(modifier = Modifier.size(45.dp), contentAlignment = Alignment.Center) {
                    SymbolIcon(
                        symbol = IconSymbol(62783, 0),
                        size = 24,
                        tint = AppColors.textColor,
                    )
                }

                HorizontalSpacer(4.dp)

                Text(
                    text = stringResource(R.string.theme),
                    style = appTypography().bodyText.copy(
                        color = AppColors.textColor,
                        fontSize = 16.sp,
                    ),
                )
            }

            // This weighted spacer takes all remaining width, which pushes the value text and
            // arrow to the right edge. It also leaves SpaceBetween no space of its own to
            // distribute.
            Spacer(modifier = Modifier.weight(1f))

            // The current mode's label sits just left of the arrow and is set in W500, one step
            // lighter than the language value.
            Text(
                text = themeMode.label(),
                style = appTypography().bodyText.copy(
                    color = AppColors.textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                ),
            )

            // The 16dp end padding adds to the Box's 16dp padding, so the arrow ends 32dp from the
            // row's outer right edge.
            SymbolIcon(
                symbol = withWeight(ArrowForwardSymbol, FontWeight.W500),
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                size = 20,
                tint = AppColors.textColor.copy(alpha = 0.5f),
            )
        }

        // Divider along the bottom of the row
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.textColor.copy(alpha = 0.07f))
        )
    }
}


@Composable
fun LanguageOptionRow(language: String, onClick: () -> Unit) {
    // Uses the same layout as the theme row. The language string is shown exactly as passed, with
    // no lookup here.
    Box(
        modifier = h2_2.g(3, { onClick() }, Modifier.fillMaxWidth().height(56.dp), false)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(modifier = Modifier.size(45.dp), contentAlignment = Alignment.Center) {
                    SymbolIcon(
                        symbol = withWeight(LanguageSymbol, FontWeight.W200),
                        size = 24,
                        tint = AppColors.textColor,
                    )
                }

                HorizontalSpacer(4.dp)

                Text(
                    text = stringResource(R.string.selectedLanguage),
                    style = appTypography().bodyText.copy(
                        color = AppColors.textColor,
                        fontSize = 16.sp,
                    ),
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // The language value uses W600 to stand out from the regular-weight title on the left.
            Text(
                text = language,
                style = appTypography().bodyText.copy(
                    color = AppColors.textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                ),
            )

            SymbolIcon(
                symbol = withWeight(ArrowForwardSymbol, FontWeight.W500),
                modifier = Modifier.padding(start = 8.dp, end = 16.dp),
                size = 20,
                tint = AppColors.textColor.copy(alpha = 0.5f),
            )
        }

        // Divider along the bottom of the row
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(AppColors.textColor.copy(alpha = 0.07f))
        )
    }
}

/**
 * The default trailing arrow has no padding of its own. Its 45dp container's 4dp padding leaves a
 * 37dp area to centre it in.
 */
@Composable
fun SettingsOptionRow(
    title: String,
    showDivider: Boolean = true,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit = {
        SymbolIcon(
            symbol = withWeight(ArrowForwardSymbol, FontWeight.W500),
            size = 20,
            tint = AppColors.textColor.copy(alpha = 0.5f),
        )
    },
) {
    Box(
        modifier = h2_2.g(3, { onClick() }, Modifier.fillMaxWidth().height(56.dp), false)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The caller's icon is centred in the same 45dp slot the fixed rows use, so mixed
                // rows line up.
                Box(modifier = Modifier.size(45.dp), contentAlignment = Alignment.Center) {
                    icon()
                }

                HorizontalSpacer(4.dp)

                Text(
                    text = title,
                    style = appTypography().bodyText.copy(
                        color = AppColors.textColor,
                        fontSize = 16.sp,
                    ),
                )
            }

            // This row has no weighted spacer, so SpaceBetween alone puts the trailing box at the
            // right end, 16dp from the outer edge.
            Box(
                modifier = Modifier.size(45.dp).padding(4.dp),
                contentAlignment = Alignment.Center,
            ) {
                trailingIcon()
            }
        }

        // When showDivider is false the row keeps its 56dp height, because the divider only
        // overlays the Box's bottom and never adds to it.
        if (showDivider) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.textColor.copy(alpha = 0.07f))
            )
        }
    }
}
