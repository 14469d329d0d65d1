package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.render.image.LazyTaskRunner
import app.startup.ErrorState
import app.startup.ReadyState
import co.garrebex.base.R
import co.garrebex.base.ui.features.splash.SplashInit
import co.garrebex.base.ui.features.splash.SplashNavigation
import co.garrebex.base.ui.features.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import theme.AppSpacing

/**
 * The splash screen, the graph's start: the app's mark and a progress bar while the start-up work
 * and the store kit start (SplashNavigation), then on to the intro, home or paywall.
 *
 * The steps: the store kit's start decides the launch (LazyTaskRunner 12, which calls
 * [SplashViewModel.startApp]); with the launch decided, [SplashInit] completes the splash; once
 * complete, SplashNavigation leaves.
 */
@Composable
internal fun SplashRoute(
    onNavigate: NavController,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    val splashState by viewModel.state.collectAsState()
    val startupFlag by viewModel.startupFlag.collectAsState()
    val progress = remember { mutableStateOf(0f) }
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current as Activity

    // Runs when the screen opens (start-up and progress) and again when the splash completes
    // (leave); the launch decision is read as it stands then.
    LaunchedEffect(splashState.isCompleted) {
        SplashNavigation(
            splashState.isCompleted,
            viewModel.startupFlag.value == true,
            onNavigate,
            splashState,
            progress,
            scope,
            viewModel,
            activity,
        )
    }

    // The store kit has started once it is ready or has failed; then LazyTaskRunner's splash task
    // (12) decides the launch from its purchases.
    LaunchedEffect(Unit) {
        viewModel.storekitManager.storeKitState.first { it is ReadyState || it is ErrorState }
        LazyTaskRunner(viewModel, 12).invoke()
    }

    LaunchedEffect(startupFlag) {
        val flag = startupFlag ?: return@LaunchedEffect
        withContext(Dispatchers.IO) { SplashInit(viewModel, splashState.isFirstOpen, flag) }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(AppSpacing.colors.background),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.splash_logo),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineSmall,
            color = AppSpacing.colors.onBackground,
        )
        LinearProgressIndicator(
            progress = { progress.value },
            modifier = Modifier.width(200.dp),
        )
    }
}
