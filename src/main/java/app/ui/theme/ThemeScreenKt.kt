/*
 * Renders a screen where the user picks a light, dark or system theme. ThemeScreen collects theme
 * state and premium state from two view models. It remembers a fixed list of three modes and hands
 * that list, the current mode and the theme view model to ThemeScreenLambda case 0, which draws
 * one themeModeSelector row per mode. The premium flag reaches only the bottom bar. Tapping a row
 * leads to viewModel.setMode, and the new state comes back through collectAsState to move the
 * check mark.
 */
package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import co.garrebex.base.AppThemeViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.h2_2
import icons.AppIcons
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import scaffold.ScaffoldComposable
import style.AppTheme
import style.ThemeMode
import style.appTypography

@Composable
fun ThemeScreen(
    navController: NavController,
    viewModel: AppThemeViewModel = koinViewModel(),
    premiumViewModel: AppPremiumViewModel = koinViewModel()
) {
    val uiMode = LocalConfiguration.current.uiMode
    // collectAsState recomposes the screen on each new theme state, so the selected row follows
    // setMode without further wiring.
    val themeState by viewModel.state.collectAsState()
    val premiumState by premiumViewModel.state.collectAsState()
    val isPremium = premiumState.isPremium

    val selectedTheme = themeState.themeMode
    // remember keeps one list instance across recompositions. Its order sets the row order, and
    // the last entry, System, is the row drawn without a divider.
    val modes = remember { listOf(ThemeMode.Light, ThemeMode.Dark, ThemeMode.System) }
    // A new ThemeScreenLambda is built on each recomposition with caseIndex 0. The scaffold's
    // content argument is passed through, and case 0 casts it to PaddingValues.
    ScaffoldComposable(content = {
        ThemeScreenLambda(0, modes, selectedTheme, viewModel)(it)
    }, topBar = {
        ThemeTopBar(navController)
    }, bottomBar = {
        ThemeBottomBar(isPremium)
    })
}

/**
 * onSelected receives the row's current selected flag, not a new value. Case 0 ignores that flag
 * and sets the row's mode.
 */
@Composable
fun themeModeSelector(
    themeMode: ThemeMode,
    selected: Boolean,
    highlighted: Boolean,
    onSelected: (Boolean) -> Unit
) {
    // The row background switches between two theme colours depending on whether this mode is the
    // selected one.
    Column(
        // makes the whole entry clickable
        h2_2.g(
            3,
            { onSelected(selected) },
            Modifier.fillMaxWidth(1F)
                .background(if (selected) AppTheme.carbon_vanta else AppTheme.carbon_space, RectangleShape),
            false
        )
    ) {
        Row(
            Modifier.fillMaxWidth(1F).padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                themeMode.label(),
                style = appTypography().body.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )

            // The check icon appears only on the row whose mode equals the selected theme.
            if (selected) {
                AppIcons.Icon(
                    AppIcons.withWeight(AppIcons.check, FontWeight.Normal),
                    size = 24,
                    tint = AppTheme.liquid_cerulean
                )
            }
        }
        // Case 0 passes highlighted as "not the last row", so the thin divider separates rows but
        // never sits along the bottom edge of the card.
        if (highlighted) {
            Spacer(
                Modifier.fillMaxWidth(1F).height(1.5.dp)
                    .background(AppTheme.liquid_cerulean.copy(alpha = 0.07f), RectangleShape)
            )
        }
    }
}
