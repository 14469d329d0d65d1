package co.garrebex.base.ui.features.remove_ad

import app.art.ui.BackgroundTaskCoroutine
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.art.callbacks.ResetFlagSuspend
import app.ui.theme.ThemeScreenLambda
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.bumptech.glide.d_2
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import theme.IconTint

/**
 * The "remove ads" purchase page (`remove_ads_screen`): the remove-ads products, each bought with
 * a tap. Its body is the app's shared remove-ads content ([ThemeScreenLambda] case 2). The page
 * closes itself once ads are gone (bought, restored, or premium): [ResetFlagSuspend] case 4.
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
    // BackgroundTaskCoroutine case 8 names this page as the screen and source ("REMOVE_AD") of the
    // purchase events, once on entry.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, block = BackgroundTaskCoroutine(viewModel, null, 8) as suspend CoroutineScope.() -> Unit)

    // Also runs on first composition: a user without ads has nothing to buy here. collectAsState's
    // state is a MutableState underneath, which is what the pop step reads the flags from.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        premiumState.value.isRemoveAds,
        premiumState.value.isPremium,
        block = ResetFlagSuspend(navController, premiumState as MutableState<Any?>, null, 4) as suspend CoroutineScope.() -> Unit,
    )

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
    ) { innerPadding ->
        // Buying needs the activity the store's purchase sheet opens over.
        if (activity != null) {
            ThemeScreenLambda(2, state.value.removeAdsPackages, viewModel, activity).invoke(innerPadding)
        }
    }
}
