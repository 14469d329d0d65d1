package co.garrebex.base.ui.features.remove_ad

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.theme.ThemeScreenLambda
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.bumptech.glide.d_2
import theme.AppColors
import theme.IconTint

/**
 * The "remove ads" purchase page (`remove_ads_screen`): the remove-ads products, each bought with
 * a tap. Its body is the app's shared remove-ads content ([ThemeScreenLambda] case 2). The page
 * closes itself once ads are gone (bought, restored, or premium), and says when a purchase failed.
 */
@Composable
fun RemoveAdsScreen(
    navController: NavController,
    viewModel: RemoveAdsViewModel = hiltViewModel(),
    appPremiumViewModel: AppPremiumViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    val premiumState = appPremiumViewModel.state.collectAsState()
    val activity = d_2.l(LocalContext.current)
    val snackbarHostState = remember { SnackbarHostState() }

    // Also runs on first composition: a user without ads has nothing to buy here.
    LaunchedEffect(premiumState.value.isRemoveAds, premiumState.value.isPremium) {
        if (premiumState.value.isRemoveAds || premiumState.value.isPremium) {
            navController.popBackStack()
        }
    }

    // The view model sets the message before the flag, so it is there when the flag turns on.
    LaunchedEffect(state.value.errorInit) {
        if (state.value.errorInit && viewModel.errorMessage.isNotEmpty()) {
            snackbarHostState.showSnackbar(viewModel.errorMessage)
        }
    }

    Scaffold(
        containerColor = AppColors.background,
        topBar = {
            IconButton(
                onClick = { navController.popBackStack() },
                modifier = Modifier.statusBarsPadding().padding(start = 8.dp, top = 8.dp),
            ) {
                Icon(Icons.Default.Close, contentDescription = null, tint = IconTint)
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        // Buying needs the activity the store's purchase sheet opens over.
        if (activity != null) {
            ThemeScreenLambda(2, state.value.removeAdsPackages, viewModel, activity).invoke(innerPadding)
        }
    }
}
