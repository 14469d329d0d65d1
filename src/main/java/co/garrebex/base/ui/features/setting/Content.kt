package co.garrebex.base.ui.features.setting

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape
import androidx.navigation.NavHostController
import co.garrebex.base.ui.features.home.HomeSheetContent
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import theme.ThemeMode

/**
 * The settings screen's body, drawn by [HomeSheetContent]'s settings variant: the header with the
 * upgrade button for free users, the settings list and the back button. [lanSelected] is the
 * stored language code and [shape] the corner shape of the cards.
 */
@Composable
fun Content(
    isPremium: Boolean,
    shape: Shape,
    lanSelected: String,
    navController: NavHostController,
    currentTheme: ThemeMode,
    subscriptionViewModel: SubscriptionViewModel,
    context: Context,
) {
    HomeSheetContent(isPremium, shape, lanSelected, navController, currentTheme, subscriptionViewModel, context, 1)
        .invoke(null, currentComposer, 0)
}
