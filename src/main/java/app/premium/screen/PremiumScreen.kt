package app.premium.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import co.garrebex.base.ui.features.art_generate.ArtGenerateScreen

/** The generating screen (route `art_generating_screen`): generates [params] and shows the results. */
@Composable
fun PremiumScreen(navController: NavController, params: PremiumScreenArg) {
    ArtGenerateScreen(navController, params)
}
