package app.ui.galberio

import O0.call
import android.net.Uri
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import utils.JsonProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel

/**
 * The face-swap result's composables as the decompiled Java lambdas call them: with the composer
 * passed by hand.
 */
object AbstractEncoder {
    /** The face-swap result screen with every view model given (its restart lambda re-runs it). */
    @JvmStatic
    fun GalbeRioResultScreen(
        navController: NavController,
        params: ResultViewArg,
        appPremiumViewModel: AppPremiumViewModel,
        galbeRioResultViewModel: GalbeRioResultViewModel,
        savedViewModel: SavedViewModel,
        feedbackViewModel: FeedbackViewModel,
        artGenerateViewModel: ArtGenerateViewModel,
        downloadViewModel: DownloadViewModel,
        adUnlockedViewModel: AdUnlockedViewModel,
        subscriptionViewModel: SubscriptionViewModel,
        composer: Composer,
        changed: Int,
    ) {
        composer.call(changed) {
            co.garrebex.base.ui.features.result.face_swap.GalbeRioResultScreen(
                navController, params, appPremiumViewModel, galbeRioResultViewModel, savedViewModel,
                feedbackViewModel, artGenerateViewModel, downloadViewModel, adUnlockedViewModel,
                subscriptionViewModel,
            )
        }
    }

    /**
     * Opens the paywall from the face-swap result (screen FACE_SWAP_RESULT) for [source]; the lines
     * of the first commit's s8/a_2.kt companion.
     */
    @JvmStatic
    fun navigateToSubscription(navController: NavController, source: String) {
        // The screen name is always FACE_SWAP_RESULT, and source is passed through unchanged.
        val args = SubscriptionArgs("FACE_SWAP_RESULT", source)
        val json: ng.c_2 = JsonProvider.json
        // The arguments are JSON-encoded and then passed through Uri.encode, so characters
        // such as '{', '"' and '&' cannot break the query string.
        val route = w.r_2.e(
            "subscription_screen?parametersArg=",
            Uri.encode(json.encodeToString(SubscriptionArgs.serializer(), args))
        )
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navController.navigate(route, null)
    }

    /**
     * Starts the face swap again once the ad-limit dialog is closed: the mapped faces are merged and
     * generated ([GalbeRioResultViewModel.submitGenerate]), behind an ad for a free user without
     * remove-ads; [showNoAdsDialog] opens when no ad can be shown. [pendingState] is the screen's
     * other flag of the same dialog; the generation itself doesn't read it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun dispatchGalbeRio(
        showNoAdsDialog: MutableState<*>,
        pendingState: MutableState<*>,
        request: ResultViewArg,
        scope: CoroutineScope,
        artGenerateViewModel: ArtGenerateViewModel,
        galbeRioResultViewModel: GalbeRioResultViewModel,
        navController: NavController,
        isPremium: Boolean,
        isRemoveAds: Boolean,
    ) {
        scope.launch {
            galbeRioResultViewModel.submitGenerate(
                request, isPremium, isRemoveAds, artGenerateViewModel, showNoAdsDialog as MutableState<Boolean>,
            )
        }
    }
}
