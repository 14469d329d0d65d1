package app.premium.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import artgenerate.ArtGenerateScreen

/** The generating screen (route `art_generating_screen`): generates [params], then shows the result. */
@Composable
fun PremiumScreen(navController: NavController, params: PremiumScreenArg) {
    ArtGenerateScreen(params, navController)
}
