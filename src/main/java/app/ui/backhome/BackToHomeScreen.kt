/*
 * Fills the screen with a centred message and a single button on the app background. Pressing the
 * button navigates to home_screen and pops everything up to and including the existing home_screen
 * entry, leaving one home entry on the stack.
 */
package app.ui.backhome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.base.R
import theme.AppColors

/**
 * The manage-subscription destination: subscriptions are managed in the store, so this screen
 * says so and leads back to home.
 */
@Composable
fun BackToHomeScreen(onBackToHome: NavController) {
    // The 24 dp padding is applied after the background, so the colour reaches the screen edges
    // while the text stays inset.
    Column(
        Modifier.fillMaxSize().background(AppColors.background).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.manage_subscription_message), color = AppColors.textPrimary, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        // With inclusive = true the old home_screen entry is removed as well. Back from home then
        // does not return here or to a duplicate home.
        Button(onClick = { onBackToHome.navigate("home_screen") { popUpTo("home_screen") { inclusive = true } } }) {
            Text(stringResource(R.string.back_to_home))
        }
    }
}
