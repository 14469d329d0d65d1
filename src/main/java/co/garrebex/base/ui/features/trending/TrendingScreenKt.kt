/*
 * Shows a grid of feeds from TrendingViewModel, filtered by the screen argument, with the premium
 * flag from AppPremiumViewModel passed to TrendingContent. Both view-model states are collected as
 * Compose state, so a new feed list or premium change recomposes the screen and reruns the filter.
 */
@file:JvmName("TrendingScreenKt")

package co.garrebex.base.ui.features.trending

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import co.garrebex.base.ui.global.AppPremiumViewModel
import common.Scaffold
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import w0.y_2

@Composable
fun TrendingScreen(
    navController: NavController,
    arg: TrendingScreenArg?,
    appPremiumViewModel: AppPremiumViewModel = koinViewModel(),
    trendingViewModel: TrendingViewModel = koinViewModel()
) {
    val isPremium = appPremiumViewModel.uiState.collectAsState().value.isPremium
    val allNewFeeds = trendingViewModel.uiState.collectAsState().value.allNewFeeds

    // Without an arg (or with a trending arg) only trending feeds are shown, else feeds of the arg's art type
    val list = allNewFeeds.filter {
        // With isTrending false and artType null, the comparison is null == artTypeName, so a feed
        // matches only when its artTypeName is null.
        if (arg?.isTrending != false) {
            it.isTrending
        } else {
            arg.artType?.name == it.artTypeName
        }
    }

    val lazyState: LazyGridState = y_2.a(currentComposer)

    Scaffold(modifier = Modifier.fillMaxSize(), topBar = {
    }) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            TrendingContent(isPremium, lazyState, list, navController)
        }
    }
}
