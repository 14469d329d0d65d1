package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import kotlinx.coroutines.CoroutineScope
import app.result.arg.ResultViewArg
import app.ui.screens.ResultScreen
import app.ui2.AppUiUtils

/** Shrunk static helpers (R8 merged them into this class); only the ones called. */
object B1 {
    /** The image-to-image result route's screen: the result screen with [params]. */
    @Composable
    fun a(navigator: NavController, params: ResultViewArg) {
        ResultScreen(navigator, params)
    }

    /** Kotlin's `lazy(initializer)`: the shrunk call `B1.B(initializer)` of a delegated property. */
    @JvmStatic
    fun <T> B(initializer: () -> T): Lazy<T> = lazy(initializer)
    /**
     * The image-to-image result's way to the paywall (SavePdfAction kind 0): as
     * [AppUiUtils.navigateToSubscription].
     */
    @JvmStatic
    fun d(navigator: NavController, params: ResultViewArg, source: String, styleName: String?) =
        AppUiUtils.navigateToSubscription(navigator, params, source, styleName)

    /** The setter of a `by mutableStateOf` Boolean: the first commit's [s8.a_2.updateState]. */
    @JvmStatic
    fun c(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) = s8.a_2.updateState(state, value)

    /** The generate step under its shrunk name: as [AppUiUtils.generateArt]. */
    @JvmStatic
    fun f(
        viewModel: ArtGenerateViewModel,
        prompt: ArtPromptDTO,
        isForced: Boolean,
        isRetry: Boolean,
        scope: CoroutineScope,
        navController: NavHostController,
        flag: androidx.compose.runtime.MutableState<Boolean>
    ) = AppUiUtils.generateArt(viewModel, prompt, isForced, isRetry, scope, navController, flag)
}
