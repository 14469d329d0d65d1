/*
 * Builds the face-swap result screen by calling the composer by hand, and adds a paywall route
 * helper and a coroutine launcher for generating again. GalbeRioResultScreen resolves eight view
 * models, collects their UI state and keeps screen-local values in stored slots: toast text,
 * download resolution, dialog flags, delete index and ready flag. It hands these, with stored
 * callbacks and effects, to ResultContent, DownloadSheetContent and the camera, source and
 * feedback sheets. The dialog flags are shared: one action object can receive several of them, as
 * AdLimitAction gets adLimitDialog, infoDialog and noAdsDialog. At the end the resolved models go
 * into GalbeRioResultRestart. navigateToSubscription and dispatchGalbeRio take everything they use
 * as arguments.
 */
package app.ui.galberio

import kotlinx.serialization.json.Json
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.pager.PagerState
import co.garrebex.base.R
import Be.n_2
import I.g_2
import O0.K
import O0.P
import O0.S
import O0.S0_2
import O0.U
import O0.U_2
import O0.Y
import O0.a0
import O0.a0_2
import O0.d
import O0.f
import O0.g
import O0.h
import O0.j
import O0.j0
import O0.o_2
import O0.p
import O0.q
import O0.t
import O0.y
import Od.f_2
import analytics.Tracker
import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.result.arg.ResultViewArg
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.ai_editor.DismissAndNavigateAction
import co.garrebex.base.ui.features.ai_editor.SheetSwitchAction
import co.garrebex.base.ui.features.art_generate.ArtGenerateUiState
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.art_generate.items
import co.garrebex.base.ui.features.camera.CameraSheet
import co.garrebex.base.ui.features.camera.CameraSheetAction
import co.garrebex.base.ui.features.face_swap.builder.ProcessResultEffect
import co.garrebex.base.ui.features.face_swap.builder.SourceSheet
import co.garrebex.base.ui.features.home.NavigateAction
import co.garrebex.base.ui.features.home.SaveableStateFactory
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.home.saved.savedItems
import co.garrebex.base.ui.features.img_to_img.WatchAdAction
import co.garrebex.base.ui.features.result.download.DownloadViewModel
import co.garrebex.base.ui.features.result.face_swap.AdLimitAction
import co.garrebex.base.ui.features.result.face_swap.DownloadSheetContent
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultRestart
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultUiState
import co.garrebex.base.ui.features.result.face_swap.GalbeRioResultViewModel
import co.garrebex.base.ui.features.result.face_swap.ResultContent
import co.garrebex.base.ui.features.result.face_swap.artPrompt
import co.garrebex.base.ui.features.result.face_swap.faces
import co.garrebex.base.ui.features.result.face_swap.isBusy
import co.garrebex.base.ui.features.result.face_swap.results
import co.garrebex.base.ui.features.result.feedback.FeedbackSheet
import co.garrebex.base.ui.features.result.feedback.FeedbackViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.global.AdUnlockedState
import co.garrebex.base.ui.global.AdUnlockedViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.D1_2
import components.CameraResultAction
import components.ComposeUtils
import components.ResetStateAction
import components.ResultCallback
import components.SheetEffect
import core.PremiumState
import dialogs.Dialogs
import effects.DeleteItemAction
import effects.DownloadResultCallback
import effects.PageCountEffect
import effects.PopParamsEffect
import effects.ReadyEffect
import effects.ResetTask
import items.GeneratedItem
import items.artPrompt
import items.imageUrl
import loading.LoadingLayout
import loading.LoadingState
import mg.n0_2
import options.Resolution
import pager.PageCountProvider
import params.ResultParams
import report.FeedbackSubmitAction
import tasks.SelectItemEffect
import utils.JsonProvider
import z0.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Timer

/**
 * The face-swap result's composables as the decompiled Java lambdas call them: with the composer
 * passed by hand. The screen and the paywall step are the first commit's s8/a_2.kt companion
 * members, moved here as they were.
 */
object AbstractEncoder {
    /**
     * Face swap result screen. The eight view models come from the arguments only when bit 0
     * of changed is set and composer.y() is false. Otherwise each one is resolved from the
     * current ViewModelStoreOwner.
     */
    @JvmStatic
    fun GalbeRioResultScreen(
        navController: NavHostController,
        params: ResultParams,
        appPremiumViewModel: AppPremiumViewModel,
        galbeRioResultViewModel: GalbeRioResultViewModel,
        savedViewModel: SavedViewModel,
        feedbackViewModel: FeedbackViewModel,
        artGenerateViewModel: ArtGenerateViewModel,
        downloadViewModel: DownloadViewModel,
        adUnlockedViewModel: AdUnlockedViewModel,
        subscriptionViewModel: SubscriptionViewModel,
        composer: o_2,
        changed: Int
    ) {
        // navigator is another name for navController and is used only for the back-stack reads
        // below; the stored callbacks and effects are given navController.
        val navigator: NavHostController = navController
        // No branch below returns early. Every path reaches the composer.t() call and the restart
        // setup at the end of this function.
        composer.a0(-497913135)
        // Only navController and params are compared here. The view-model parameters are added
        // as constant bits.
        val dirty = changed or (if (composer.h(navController)) 4 else 2) or
            (if (composer.h(params)) 32 else 16) or 0x2492480
        // Each of these eight vals is assigned exactly once on every path: from the arguments,
        // from the owner lookups or in the skip branch. All eight then reach
        // GalbeRioResultRestart, so a new model has to be set in all three places.
        val premiumModel: AppPremiumViewModel
        val resultModel: GalbeRioResultViewModel
        val savedModel: SavedViewModel
        val feedbackModel: FeedbackViewModel
        val artModel: ArtGenerateViewModel
        val downloadModel: DownloadViewModel
        val adUnlockedModel: AdUnlockedViewModel
        val subscriptionModel: SubscriptionViewModel
        // Worked example: with changed = 0 and both h calls false, dirty is 0x2492492 (38347922).
        // Masked with 0x2492493 it equals the constant, so the second argument is false. If
        // h(params) were true, dirty would get 32 instead of 16 and become 0x24924A2, so the
        // masked value differs and the argument is true. When composer.P returns false, the else
        // branch at the bottom runs instead of this body.
        if (composer.P(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer.U()
            if ((changed and 1) != 0 && !composer.y()) {
                composer.S()
                premiumModel = appPremiumViewModel
                resultModel = galbeRioResultViewModel
                savedModel = savedViewModel
                feedbackModel = feedbackViewModel
                artModel = artGenerateViewModel
                adUnlockedModel = adUnlockedViewModel
                subscriptionModel = subscriptionViewModel
                downloadModel = downloadViewModel
            } else {
                // Each model looks up its owner separately. A missing owner throws
                // IllegalStateException during composition.
                val premiumOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Each lookup runs the same four steps: the owner, a scope from h8.f_2.m, creation
                // extras, then com.facebook.appevents.o_2.C with a null third argument. The result
                // is cast to the requested class, so an object of another type would throw
                // ClassCastException here.
                val premiumScope: f_2 = h8.f_2.m(premiumOwner, composer)
                val premiumExtras: CreationExtras =
                    if (premiumOwner is HasDefaultViewModelProviderFactory) premiumOwner.defaultViewModelCreationExtras else e3.a_2.b
                premiumModel = com.facebook.appevents.o_2.C(
                    AppPremiumViewModel::class, premiumOwner, null, premiumScope, premiumExtras, composer
                ) as AppPremiumViewModel
                // The remaining blocks repeat the lookup for each model in turn. Adding a model
                // means another block here plus matching assignments in the argument branch and in
                // the skip branch.
                val resultOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val resultScope: f_2 = h8.f_2.m(resultOwner, composer)
                val resultExtras: CreationExtras =
                    if (resultOwner is HasDefaultViewModelProviderFactory) resultOwner.defaultViewModelCreationExtras else e3.a_2.b
                resultModel = com.facebook.appevents.o_2.C(
                    GalbeRioResultViewModel::class, resultOwner, null, resultScope, resultExtras, composer
                ) as GalbeRioResultViewModel
                val savedOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val savedScope: f_2 = h8.f_2.m(savedOwner, composer)
                val savedExtras: CreationExtras =
                    if (savedOwner is HasDefaultViewModelProviderFactory) savedOwner.defaultViewModelCreationExtras else e3.a_2.b
                savedModel = com.facebook.appevents.o_2.C(
                    SavedViewModel::class, savedOwner, null, savedScope, savedExtras, composer
                ) as SavedViewModel
                val feedbackOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val feedbackScope: f_2 = h8.f_2.m(feedbackOwner, composer)
                val feedbackExtras: CreationExtras =
                    if (feedbackOwner is HasDefaultViewModelProviderFactory) feedbackOwner.defaultViewModelCreationExtras else e3.a_2.b
                feedbackModel = com.facebook.appevents.o_2.C(
                    FeedbackViewModel::class, feedbackOwner, null, feedbackScope, feedbackExtras, composer
                ) as FeedbackViewModel
                val artOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val artScope: f_2 = h8.f_2.m(artOwner, composer)
                val artExtras: CreationExtras =
                    if (artOwner is HasDefaultViewModelProviderFactory) artOwner.defaultViewModelCreationExtras else e3.a_2.b
                artModel = com.facebook.appevents.o_2.C(
                    ArtGenerateViewModel::class, artOwner, null, artScope, artExtras, composer
                ) as ArtGenerateViewModel
                val downloadOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val downloadScope: f_2 = h8.f_2.m(downloadOwner, composer)
                val downloadExtras: CreationExtras =
                    if (downloadOwner is HasDefaultViewModelProviderFactory) downloadOwner.defaultViewModelCreationExtras else e3.a_2.b
                downloadModel = com.facebook.appevents.o_2.C(
                    DownloadViewModel::class, downloadOwner, null, downloadScope, downloadExtras, composer
                ) as DownloadViewModel
                val adOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val adScope: f_2 = h8.f_2.m(adOwner, composer)
                val adExtras: CreationExtras =
                    if (adOwner is HasDefaultViewModelProviderFactory) adOwner.defaultViewModelCreationExtras else e3.a_2.b
                adUnlockedModel = com.facebook.appevents.o_2.C(
                    AdUnlockedViewModel::class, adOwner, null, adScope, adExtras, composer
                ) as AdUnlockedViewModel
                val subscriptionOwner: ViewModelStoreOwner = f3.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val subscriptionScope: f_2 = h8.f_2.m(subscriptionOwner, composer)
                val subscriptionExtras: CreationExtras =
                    if (subscriptionOwner is HasDefaultViewModelProviderFactory) subscriptionOwner.defaultViewModelCreationExtras else e3.a_2.b
                subscriptionModel = com.facebook.appevents.o_2.C(
                    SubscriptionViewModel::class, subscriptionOwner, null, subscriptionScope, subscriptionExtras,
                    composer
                ) as SubscriptionViewModel
            }
            // composer.U() and composer.q() bracket the model choice. From here on the code runs
            // the same way whichever source supplied the models.
            composer.q()
            var rememberedScope = composer.K()
            val empty: U_2 = O0.k_2.a
            // The coroutine scope is created once and then reused on later passes.
            if (rememberedScope == empty) {
                // This scope is captured by every stored effect and action below that takes a
                // CoroutineScope, and most of them also list it among the values checked before
                // rebuilding.
                rememberedScope = O0.b_2.m(composer)
                composer.j0(rememberedScope)
            }
            val coroutineScope = rememberedScope as CoroutineScope
            // The Context read from LocalContext goes to the download callback, the download sheet
            // and the feedback action.
            val context = composer.j(LocalContext) as Context
            // These state holders are read through .value at each use. The casts to
            // GalbeRioResultUiState and PremiumState throw if the collected value has another
            // type.
            val resultState: S0_2<*> = D1_2.e(resultModel.uiState, composer)
            val premiumState: S0_2<*> = D1_2.e(premiumModel.uiState, composer)
            // isPremium and isRemoveAds are read once per pass. ResultContent, WatchAdAction,
            // AdLimitAction and ProcessResultEffect receive both flags, and those three stored
            // actions also check both flags before being rebuilt.
            val isPremium = (premiumState.value as PremiumState).isPremium
            val isRemoveAds = (premiumState.value as PremiumState).isRemoveAds
            val savedItems = D1_2.c(savedModel.savedItems, composer).value as List<*>
            val savedState: S0_2<*> = D1_2.e(savedModel.uiState, composer)
            // currentBackStackEntry must return an entry here, or the !! throws.
            val entry: NavBackStackEntry = navigator.currentBackStackEntry!!
            // contains tests only for the key. A parametersPop that is present but holds null
            // still enters this branch and ends with popParams null.
            val hasArguments = entry.savedStateHandle.contains("parametersPop")
            val popParams: Any?
            if (hasArguments) {
                val currentEntry: NavBackStackEntry = navigator.currentBackStackEntry!!
                // A missing or blank parametersPop leaves popParams null. Otherwise the value
                // is decoded with JsonProvider.json.
                var paramsJson = currentEntry.savedStateHandle.get<String>("parametersPop")
                if (paramsJson == null) {
                    paramsJson = ""
                }
                if (!paramsJson.isBlank()) {
                    val json: Json = JsonProvider.json
                    // Decoding runs on every pass while the key is present, not only on the first
                    // pass. decodeFromString throws on malformed JSON, and nothing here catches
                    // it, so the exception propagates out of composition.
                    popParams = json.decodeFromString(X7.i_2.t(mg.C_2(n0_2.a, n0_2.a, 1)), paramsJson)
                } else {
                    popParams = null
                }
            } else {
                popParams = null
            }
            // The effect receives only whether pop parameters exist, not the decoded value.
            val hasPopParams = popParams != null
            // The checks are joined with or, not ||, so every h call runs on every pass, even
            // after an earlier one returns true. The same holds for each change test below.
            // PopParamsEffect is built from navController, artModel, null and 2, never from the
            // decoded popParams.
            val popParamsChanged = composer.h(navController) or composer.h(artModel)
            var popParamsEffect = composer.K()
            // This callback or effect, like each stored one below, is rebuilt when one of its
            // listed inputs changed or nothing is stored yet. Otherwise the stored instance is
            // reused.
            if (popParamsChanged || popParamsEffect == empty) {
                popParamsEffect = PopParamsEffect(navController, artModel, null, 2)
                composer.j0(popParamsEffect)
            }
            // O0.b_2.f takes the stored effect and one value. Here the value is hasPopParams.
            // Later calls of the same form pass isDownloadSheetExpanded, itemCount, currentItem,
            // params and Unit.
            O0.b_2.f(popParamsEffect as n_2<*, *, *>, composer, hasPopParams)
            val results = (resultState.value as GalbeRioResultUiState).results
            val faces = (resultState.value as GalbeRioResultUiState).faces
            val artPrompt: ArtPromptDTO? = (resultState.value as GalbeRioResultUiState).artPrompt
            // adUnlockedState is collected here only to be passed to DownloadSheetContent.
            val adUnlockedState = D1_2.e(adUnlockedModel.uiState, composer).value as AdUnlockedState
            // All four bottom sheets start hidden.
            val hidden = ModalBottomSheetValue.Hidden
            // Four sheet states are made by identical calls. The camera and source states are
            // created here, and the download and feedback states are created after the resolution
            // slot. SheetSwitchAction is the only action given both the camera and the source
            // state.
            val cameraSheetState: ModalBottomSheetState = androidx.compose.material.a_2.c(hidden, null, composer, 3078, 6)
            val sourceSheetState: ModalBottomSheetState = androidx.compose.material.a_2.c(hidden, null, composer, 3078, 6)
            // message is one shared text slot. The toast branch reads it, and
            // DownloadResultCallback, DownloadSheetContent and FeedbackSubmitAction each receive
            // it.
            var rememberedMessage = composer.K()
            if (rememberedMessage == empty) {
                rememberedMessage = O0.b_2.s("")
                composer.j0(rememberedMessage)
            }
            val message = rememberedMessage as a0_2<Any?>
            // An empty message shows no toast. Any text shows it until the timer below clears
            // the message.
            if ((message.value as CharSequence).length > 0) {
                // Each optional dialog here opens a group with its own key through composer.Y.
                // Every empty branch in this function uses the same key, 1479888625.
                composer.Y(1489239248)
                val text = message.value as String
                var dismissToast = composer.K()
                if (dismissToast == empty) {
                    // dismissToast is created only when its slot is empty. Its only input is the
                    // stored message slot, so no change test is made for it.
                    dismissToast = ResetStateAction(message, 24)
                    composer.j0(dismissToast)
                }
                Dialogs.Toast(text, null, dismissToast as Be.a_2<*>, composer, 384)
                // Clear the message after two seconds
                var toastTimer = composer.K()
                if (toastTimer == empty) {
                    // java.util.Timer runs ResetTask(message, 2) on the timer's own thread after
                    // 2000 ms, not on the composition thread.
                    toastTimer = Timer().apply { schedule(ResetTask(message, 2), 2000L) }
                    composer.j0(toastTimer)
                }
                composer.p(false)
            } else {
                composer.Y(1479888625)
                composer.p(false)
            }
            var rememberedResolution = composer.K()
            if (rememberedResolution == empty) {
                // Download resolution starts at Resolution.RHD and is created only once.
                rememberedResolution = O0.b_2.s(Resolution.RHD)
                composer.j0(rememberedResolution)
            }
            // The same resolution slot goes to both ResultContent and DownloadSheetContent.
            val resolution = rememberedResolution as a0_2<Any?>
            val isBusy = (resultState.value as GalbeRioResultUiState).isBusy
            val downloadSheetState: ModalBottomSheetState = androidx.compose.material.a_2.c(hidden, null, composer, 3078, 6)
            val feedbackSheetState: ModalBottomSheetState = androidx.compose.material.a_2.c(hidden, null, composer, 3078, 6)
            // Only ModalBottomSheetValue.Expanded gives true. Hidden and HalfExpanded both give
            // false, and this flag is the value passed with SheetEffect.
            val isDownloadSheetExpanded = downloadSheetState.currentValue == ModalBottomSheetValue.Expanded
            val downloadSheetChanged = composer.h(downloadSheetState)
            var sheetEffect = composer.K()
            if (downloadSheetChanged || sheetEffect == empty) {
                // SheetEffect is rebuilt only when downloadSheetState itself fails the h check,
                // not when the sheet's value changes. The expanded flag travels through the
                // O0.b_2.f call instead.
                sheetEffect = SheetEffect(downloadSheetState, null, 9)
                composer.j0(sheetEffect)
            }
            O0.b_2.f(sheetEffect as n_2<*, *, *>, composer, isDownloadSheetExpanded)
            // artItems comes from ArtGenerateViewModel, not from the result model. The pager, the
            // painters, the selected item, the target URL and the delete action all index into
            // this one list.
            val artItems: List<*> = (D1_2.e(artModel.uiState, composer).value as ArtGenerateUiState).items
            val artItemsChanged = composer.h(artItems)
            var pageCount = composer.K()
            if (artItemsChanged || pageCount == empty) {
                pageCount = PageCountProvider(artItems, 4)
                composer.j0(pageCount)
            }
            // The page count comes from PageCountProvider, which is rebuilt whenever the
            // artItems list changes.
            val pagerState: PagerState = A_2.b(pageCount as Be.a_2<Int>, composer, 0, 3)
            // itemCount is the value passed with PageCountEffect, so that call gets the list size
            // while the effect itself captures the list.
            val itemCount = artItems.size
            // pagerState is checked with composer.f, while the list and the scope use composer.h.
            val pageCountChanged = composer.h(artItems) or composer.h(coroutineScope) or composer.f(pagerState)
            var pageCountEffect = composer.K()
            if (pageCountChanged || pageCountEffect == empty) {
                pageCountEffect = PageCountEffect(artItems, coroutineScope, pagerState, null, 2)
                composer.j0(pageCountEffect)
            }
            O0.b_2.f(pageCountEffect as n_2<*, *, *>, composer, itemCount)
            // currentPage is read once per pass. currentItem, selectedItem, the painters index,
            // the target URL, the download callback and the delete action all use this one number.
            val currentPage = pagerState.currentPage
            // getOrNull gives null when the current page is outside artItems.
            val currentItem = artItems.getOrNull(currentPage) as GeneratedItem?
            val currentItemChanged = composer.h(currentItem) or composer.h(resultModel)
            var selectEffect = composer.K()
            if (currentItemChanged || selectEffect == empty) {
                // SelectItemEffect may receive a null currentItem, for example when artItems is
                // empty. currentItem is also the value passed with it.
                selectEffect = SelectItemEffect(currentItem, resultModel, null, 24)
                composer.j0(selectEffect)
            }
            O0.b_2.f(selectEffect as n_2<*, *, *>, composer, currentItem)
            // savedPage is keyed on the current page. processed, below, is given an empty
            // input array.
            val pageInputs = arrayOf<Any?>(pagerState.currentPage)
            var pageFactory = composer.K()
            if (pageFactory == empty) {
                // savedPage and processed both come from g_2.w. savedPage gets
                // SaveableStateFactory(5) with the current page as input, and processed gets
                // SaveableStateFactory(6) with no inputs.
                pageFactory = SaveableStateFactory(5)
                composer.j0(pageFactory)
            }
            val savedPage = g_2.w(pageInputs, null, pageFactory as Be.a_2<*>, composer, 3072, 6) as a0_2<Any?>
            var rememberedNoAdsDialog = composer.K()
            if (rememberedNoAdsDialog == empty) {
                rememberedNoAdsDialog = O0.b_2.s(false)
                composer.j0(rememberedNoAdsDialog)
            }
            // The same noAdsDialog slot is given to WatchAdAction, AdLimitAction,
            // ProcessResultEffect, DismissAndNavigateAction and ResultContent.
            val noAdsDialog = rememberedNoAdsDialog as a0_2<Any?>
            var rememberedInfoDialog = composer.K()
            if (rememberedInfoDialog == empty) {
                rememberedInfoDialog = O0.b_2.s(false)
                composer.j0(rememberedInfoDialog)
            }
            val infoDialog = rememberedInfoDialog as a0_2<Any?>
            // The info dialog is emitted before the no-ads, confirm, ad-limit and delete dialogs
            // and before the loading layout.
            if (infoDialog.value as Boolean) {
                composer.Y(1491457794)
                // The title and body are looked up from R.string ids through a.a_2.w on each pass
                // that shows the dialog.
                val title = a.a_2.w(R.string.face_swap_notice_title, composer)
                val body = a.a_2.w(R.string.face_swap_select_face_message, composer)
                var dismissInfo = composer.K()
                if (dismissInfo == empty) {
                    dismissInfo = ResetStateAction(infoDialog, 27)
                    composer.j0(dismissInfo)
                }
                // Only the title, body and dismissInfo are supplied. Every other InfoDialog
                // argument is null.
                Dialogs.InfoDialog(null, title, body, null, null, dismissInfo as Be.a_2<*>, null, composer, 196608, 89)
                composer.p(false)
            } else {
                composer.Y(1479888625)
                composer.p(false)
            }
            if (noAdsDialog.value as Boolean) {
                composer.Y(1493249935)
                // logEvent runs on every pass that takes this branch, not only on the pass where
                // noAdsDialog becomes true.
                Tracker.logEvent("POPUP_NOAD", "POPUP_NOAD")
                val navigateChanged = composer.h(navController)
                var closeAction = composer.K()
                if (navigateChanged || closeAction == empty) {
                    // NavigateAction is built with 7 here and with 6 for the confirm dialog, and
                    // each instance is stored in its own slot.
                    closeAction = NavigateAction(navController, 7)
                    composer.j0(closeAction)
                }
                val onClose = closeAction as Be.a_2<*>
                val upgradeChanged = composer.h(navController)
                var upgradeAction = composer.K()
                if (upgradeChanged || upgradeAction == empty) {
                    // DismissAndNavigateAction receives the noAdsDialog slot itself. The ad-limit
                    // dialog builds the same class with its own slot and 4.
                    upgradeAction = DismissAndNavigateAction(noAdsDialog, navController, 5)
                    composer.j0(upgradeAction)
                }
                val onUpgrade = upgradeAction as Be.a_2<*>
                // WatchAdAction captures nine values, and seven of them are checked here.
                // noAdsDialog and infoDialog are stored slots and are not checked.
                val watchChanged = composer.h(coroutineScope) or composer.h(resultModel) or composer.h(artModel) or
                    composer.g(isPremium) or composer.g(isRemoveAds) or composer.h(navController) or
                    composer.h(params)
                var watchAction = composer.K()
                if (watchChanged || watchAction == empty) {
                    watchAction = WatchAdAction(
                        noAdsDialog, infoDialog, params, coroutineScope, artModel, resultModel, navController,
                        isPremium, isRemoveAds
                    )
                    composer.j0(watchAction)
                }
                // The first three arguments are null. The callbacks follow in the order close,
                // upgrade, watch.
                Dialogs.NoAdsDialog(null, null, null, onClose, onUpgrade, watchAction as Be.a_2<*>, composer, 0)
                composer.p(false)
            } else {
                composer.Y(1479888625)
                composer.p(false)
            }
            // null for an empty list or an out-of-range page. ResultContent, the download
            // sheet and the download callback all receive this same item.
            val selectedItem: GeneratedItem? =
                if (!artItems.isEmpty() && (currentPage >= 0 && currentPage < artItems.size)) {
                    artItems.getOrNull(currentPage) as GeneratedItem?
                } else {
                    null
                }
            // Y(-1752922523) and p(false) wrap the painter loop, which calls w6.m_2.f once per
            // item, so the number of calls inside the group follows artItems.size.
            composer.Y(-1752922523)
            // One painter per item in list order, so painters[currentPage] matches
            // selectedItem.
            val painters = (artItems as Iterable<GeneratedItem>).map { item ->
                w6.m_2.f(0, composer, ComposeUtils.imageRequest(item.imageUrl, composer).build())
            }
            composer.p(false)
            // A missing page, item, prompt or URL each falls back to an empty string, so the
            // target painter is built on every pass.
            val targetGalbeRioImageUrl =
                (if (currentPage >= 0 && currentPage < artItems.size) {
                    (artItems.getOrNull(currentPage) as GeneratedItem?)?.artPrompt?.targetGalbeRioImageUrl
                } else {
                    null
                }) ?: ""
            val targetPainter: w6.k_2 =
                w6.m_2.f(0, composer, ComposeUtils.imageRequest(targetGalbeRioImageUrl, composer).build())
            // RequestPermission takes a permission name and yields whether it was granted. This
            // matches the launcher's String and Boolean types and the Boolean that the callback is
            // cast to accept.
            val contract = ActivityResultContracts.RequestPermission()
            val downloadChanged = composer.h(coroutineScope) or composer.h(selectedItem) or composer.h(context) or
                // composer.d is used for the Int currentPage and composer.h for the objects.
                // painters is a new list built by map on every pass.
                composer.h(downloadModel) or composer.h(painters) or composer.d(currentPage)
            var downloadCallback = composer.K()
            if (downloadChanged || downloadCallback == empty) {
                downloadCallback = DownloadResultCallback(
                    coroutineScope, selectedItem, context, downloadModel, painters, currentPage, message, 2
                )
                composer.j0(downloadCallback)
            }
            // launcher is handed only to DownloadSheetContent. This function does not launch it
            // itself.
            val launcher: f.h_2<String, Boolean> = com.bumptech.glide.d_2.x(contract, downloadCallback as Be.k_2<Boolean, Unit>, composer, 0)
            val noInputs = arrayOf<Any?>()
            var processedFactory = composer.K()
            if (processedFactory == empty) {
                processedFactory = SaveableStateFactory(6)
                composer.j0(processedFactory)
            }
            // processed goes into ProcessResultEffect both as a captured value and, through
            // composer.f, as one of its checked inputs.
            val processed = g_2.w(noInputs, null, processedFactory as Be.a_2<*>, composer, 0, 6) as a0_2<Any?>
            val processChanged = composer.h(resultModel) or composer.h(params) or composer.h(savedModel) or
                composer.f(processed) or composer.g(isPremium) or composer.g(isRemoveAds) or composer.h(artModel)
            var processEffect = composer.K()
            if (processChanged || processEffect == empty) {
                processEffect = ProcessResultEffect(
                    resultModel, params, savedModel, processed, isPremium, isRemoveAds, artModel, noAdsDialog, null
                )
                composer.j0(processEffect)
            }
            // params is the value passed with ProcessResultEffect. The effect receives noAdsDialog
            // but not infoDialog.
            O0.b_2.f(processEffect as n_2<*, *, *>, composer, params)
            var rememberedDeleteIndex = composer.K()
            if (rememberedDeleteIndex == empty) {
                // -1 means no delete is pending. Any index of 0 or more opens the delete
                // dialog further down.
                rememberedDeleteIndex = O0.b_2.s(-1)
                composer.j0(rememberedDeleteIndex)
            }
            val deleteIndex = rememberedDeleteIndex as a0_2<Any?>
            var rememberedConfirmDialog = composer.K()
            if (rememberedConfirmDialog == empty) {
                rememberedConfirmDialog = O0.b_2.s(false)
                composer.j0(rememberedConfirmDialog)
            }
            // confirmDialog is passed to ResultContent as well as being the first argument of
            // Dialogs.ConfirmDialog.
            val confirmDialog = rememberedConfirmDialog as a0_2<Any?>
            if (confirmDialog.value as Boolean) {
                composer.Y(1499485027)
                val confirmText = a.a_2.w(R.string.confirm_leave_message, composer)
                var dismissConfirm = composer.K()
                if (dismissConfirm == empty) {
                    dismissConfirm = ResetStateAction(confirmDialog, 28)
                    composer.j0(dismissConfirm)
                }
                val onDismiss = dismissConfirm as Be.a_2<*>
                val confirmChanged = composer.h(navController)
                var confirmAction = composer.K()
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = NavigateAction(navController, 6)
                    composer.j0(confirmAction)
                }
                // confirmText is the fourth argument and the two before it are null. The dismiss
                // and confirm callbacks come seventh and eighth.
                Dialogs.ConfirmDialog(
                    confirmDialog, null, null, confirmText, null, null, onDismiss, confirmAction as Be.a_2<*>,
                    composer, 1572870
                )
                composer.p(false)
            } else {
                composer.Y(1479888625)
                composer.p(false)
            }
            var rememberedReady = composer.K()
            if (rememberedReady == empty) {
                rememberedReady = O0.b_2.s(false)
                composer.j0(rememberedReady)
            }
            val isReady = rememberedReady as a0_2<Any?>
            val scopeChanged = composer.h(coroutineScope)
            var readyEffect = composer.K()
            if (scopeChanged || readyEffect == empty) {
                // Unit is the value passed with ReadyEffect, so only the scope check can cause it
                // to be rebuilt. It receives the isReady slot, which ResultContent also receives.
                readyEffect = ReadyEffect(coroutineScope, isReady, null, 2)
                composer.j0(readyEffect)
            }
            O0.b_2.f(readyEffect as n_2<*, *, *>, composer, Unit)
            var rememberedAdLimitDialog = composer.K()
            if (rememberedAdLimitDialog == empty) {
                rememberedAdLimitDialog = O0.b_2.s(false)
                composer.j0(rememberedAdLimitDialog)
            }
            val adLimitDialog = rememberedAdLimitDialog as a0_2<Any?>
            if (adLimitDialog.value as Boolean) {
                composer.Y(1500375037)
                // As with the no-ads dialog, this event is logged on every pass that takes the
                // branch.
                Tracker.logEvent("POPUP_TIRED", "AdLimitDialog")
                var dismissAdLimit = composer.K()
                if (dismissAdLimit == empty) {
                    dismissAdLimit = ResetStateAction(adLimitDialog, 25)
                    composer.j0(dismissAdLimit)
                }
                val onDismiss = dismissAdLimit as Be.a_2<*>
                val upgradeChanged = composer.h(navController)
                var upgradeAction = composer.K()
                if (upgradeChanged || upgradeAction == empty) {
                    upgradeAction = DismissAndNavigateAction(adLimitDialog, navController, 4)
                    composer.j0(upgradeAction)
                }
                val onUpgrade = upgradeAction as Be.a_2<*>
                // AdLimitAction captures ten values, and seven of them are checked. adLimitDialog,
                // infoDialog and noAdsDialog are stored slots and are not checked.
                val adLimitChanged = composer.h(resultModel) or composer.h(artModel) or composer.g(isPremium) or
                    composer.g(isRemoveAds) or composer.h(coroutineScope) or composer.h(navController) or
                    composer.h(params)
                var adLimitAction = composer.K()
                if (adLimitChanged || adLimitAction == empty) {
                    adLimitAction = AdLimitAction(
                        adLimitDialog, resultModel, artModel, isPremium, isRemoveAds, infoDialog, coroutineScope,
                        navController, noAdsDialog, params
                    )
                    composer.j0(adLimitAction)
                }
                Dialogs.AdLimitDialog(null, null, null, onDismiss, onUpgrade, adLimitAction as Be.a_2<*>, composer, 3072)
            } else {
                composer.Y(1479888625)
            }
            // This single close covers whichever branch ran above.
            composer.p(false)
            // The loading state comes from downloadModel, not from the result model. ResultContent
            // receives thirty values here, including the download, feedback and source sheet
            // states and all four dialog flags, and W0.e_2.e wraps it with a fixed key.
            LoadingLayout.Content(
                null, D1_2.e(downloadModel.loadingState, composer).value as LoadingState, null, null, 0L, null, 0,
                null, null,
                W0.e_2.e(
                    764781352, composer,
                    ResultContent(
                        savedState, params, isPremium, selectedItem, painters, artItems, navController, savedModel,
                        currentPage, coroutineScope, pagerState, artPrompt, targetPainter, feedbackSheetState,
                        deleteIndex, faces, savedPage, sourceSheetState, results, resultModel, isReady,
                        confirmDialog, isRemoveAds, downloadSheetState, resolution, artModel, isBusy, infoDialog,
                        noAdsDialog, adLimitDialog
                    )
                ),
                composer, 0, 1021
            )
            // This layout is bound to downloadSheetState and is emitted after the loading layout.
            // Its content gets the same selectedItem, painters and currentPage as the download
            // callback, plus launcher and message.
            ComposeUtils.BottomSheetLayout(
                null, downloadSheetState, null, false, 0L, 0L, 0L, false, false, null,
                W0.e_2.e(
                    -742117897, composer,
                    DownloadSheetContent(
                        isPremium, coroutineScope, downloadSheetState, selectedItem, context, painters,
                        currentPage, downloadModel, adUnlockedState, adUnlockedModel, launcher, navController,
                        resolution, message
                    )
                ),
                composer, 12582976, 893
            )
            val resultModelChanged = composer.h(resultModel)
            var resultCallback = composer.K()
            if (resultModelChanged || resultCallback == empty) {
                // ResultCallback is built from resultModel and 11 and handed to H.m_2.t. The
                // pickImage that call returns is then passed to CameraSheetAction.
                resultCallback = ResultCallback(resultModel, 11)
                composer.j0(resultCallback)
            }
            val pickImage: Be.a_2<*> = H.m_2.t(null, null, resultCallback as Be.k_2<*, *>, composer, 0, 7)
            val cameraChanged = composer.h(coroutineScope) or composer.h(resultModel)
            var cameraResult = composer.K()
            if (cameraChanged || cameraResult == empty) {
                // CameraResultAction takes its number first, then the scope and resultModel.
                // CameraSheet.Show receives it along with cameraSheetState.
                cameraResult = CameraResultAction(20, coroutineScope, resultModel)
                composer.j0(cameraResult)
            }
            CameraSheet.Show(cameraSheetState, null, null, null, cameraResult as Be.k_2<*, *>, composer, 8, 14)
            val pickChanged = composer.h(coroutineScope) or composer.h(sourceSheetState) or composer.f(pickImage)
            var pickAction = composer.K()
            if (pickChanged || pickAction == empty) {
                // CameraSheetAction gets the source sheet state and pickImage, not the camera
                // state. SheetSwitchAction gets both states.
                pickAction = CameraSheetAction(coroutineScope, sourceSheetState, pickImage, 2)
                composer.j0(pickAction)
            }
            val onPick = pickAction as Be.a_2<*>
            val switchChanged = composer.h(coroutineScope) or composer.h(sourceSheetState) or
                composer.h(cameraSheetState)
            var switchAction = composer.K()
            if (switchChanged || switchAction == empty) {
                switchAction = SheetSwitchAction(coroutineScope, sourceSheetState, cameraSheetState, 2)
                composer.j0(switchAction)
            }
            // SourceSheet.Show receives isPremium together with the pick and switch callbacks.
            SourceSheet.Show(sourceSheetState, isPremium, onPick, switchAction as Be.a_2<*>, composer, 8)
            val feedbackChanged = composer.h(coroutineScope) or composer.h(context) or
                composer.h(feedbackSheetState) or composer.h(feedbackModel) or composer.h(artPrompt) or
                composer.h(params)
            var feedbackAction = composer.K()
            if (feedbackChanged || feedbackAction == empty) {
                // artPrompt comes from the result state and may be null. The action also receives
                // the message slot and feedbackSheetState.
                feedbackAction = FeedbackSubmitAction(
                    coroutineScope, feedbackModel, artPrompt, params, message, context, feedbackSheetState
                )
                composer.j0(feedbackAction)
            }
            FeedbackSheet.Show(feedbackSheetState, "", feedbackAction as Be.k_2<*, *>, composer, 56)
            // The test is > -1 on the stored number, so any negative value keeps the dialog
            // hidden, not only -1.
            if ((deleteIndex.value as Number).toInt() > -1) {
                composer.Y(1526731795)
                var dismissDelete = composer.K()
                if (dismissDelete == empty) {
                    dismissDelete = ResetStateAction(deleteIndex, 26)
                    composer.j0(dismissDelete)
                }
                val onDismiss = dismissDelete as Be.a_2<*>
                val deleteChanged = composer.d(currentPage) or composer.h(artItems) or
                    composer.h(coroutineScope) or composer.f(pagerState) or composer.h(artModel)
                var deleteAction = composer.K()
                if (deleteChanged || deleteAction == empty) {
                    // DeleteItemAction gets both currentPage and the deleteIndex slot. It is
                    // rebuilt when the page, the list, the scope, the pager state or artModel
                    // fails its check.
                    deleteAction = DeleteItemAction(
                        currentPage, artItems, coroutineScope, artModel, deleteIndex, pagerState, 2
                    )
                    composer.j0(deleteAction)
                }
                Dialogs.DeleteDialog(null, null, onDismiss, deleteAction as Be.a_2<*>, composer, 384)
            } else {
                composer.Y(1479888625)
            }
            // Closes the group for either branch.
            composer.p(false)
        } else {
            // On a skipped pass, the arguments are kept unchanged.
            composer.S()
            // All eight models are taken from the arguments here, the same as in the bit-0 branch
            // above.
            premiumModel = appPremiumViewModel
            resultModel = galbeRioResultViewModel
            savedModel = savedViewModel
            feedbackModel = feedbackViewModel
            artModel = artGenerateViewModel
            downloadModel = downloadViewModel
            adUnlockedModel = adUnlockedViewModel
            subscriptionModel = subscriptionViewModel
        }
        // The restart lambda captures the resolved models, so a restart passes them back along
        // with the original changed flags.
        val restartScope: ScopeUpdateScope? = composer.t()
        if (restartScope != null) {
            // restartScope.d is set only when composer.t() returns non-null. The stored value is
            // changed, not dirty, so a restart works out dirty again from its own checks.
            restartScope.d = GalbeRioResultRestart(
                navController, params, premiumModel, resultModel, savedModel, feedbackModel, artModel,
                downloadModel, adUnlockedModel, subscriptionModel, changed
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
        // The JSON comes from SubscriptionArgs' own serializer with JsonProvider.json's settings.
        val json: Json = JsonProvider.json
        // The arguments are JSON-encoded and then passed through Uri.encode, so characters
        // such as '{', '"' and '&' cannot break the query string.
        val route = w.r_2.e(
            "subscription_screen?parametersArg=",
            Uri.encode(json.encodeToString(SubscriptionArgs.serializer(), args))
        )
        // These two calls run on every call before navigate, with the fixed text
        // DataPassNavigation passed to the first.
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        // With null navOptions the destination is pushed with default options, on top of the
        // current entry.
        navController.navigate(route, null)
    }

    /**
     * Starts the face swap again once the ad-limit dialog is closed: the mapped faces are merged and
     * generated ([GalbeRioResultViewModel.submitGenerate]), behind an ad for a free user without
     * remove-ads; [noAdsDialog] opens when no ad can be shown. [dialogState] is the screen's info
     * dialog (the first flag GalbeRioHideAction hands on); the generation itself doesn't read it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun dispatchGalbeRio(
        dialogState: MutableState<*>,
        noAdsDialog: MutableState<*>,
        request: ResultViewArg,
        scope: CoroutineScope,
        artGenerateViewModel: ArtGenerateViewModel,
        galbeRioResultViewModel: GalbeRioResultViewModel,
        navController: NavController,
        isPremium: Boolean,
        isRemoveAds: Boolean,
    ) {
        // launch returns at once and the Job is not kept, so this function returns before
        // generation finishes. An exception in submitGenerate goes to the scope's handling, not to
        // this caller.
        scope.launch {
            // The cast to MutableState<Boolean> is unchecked. A value of another type would fail
            // only where submitGenerate reads it as a Boolean.
            galbeRioResultViewModel.submitGenerate(
                request, isPremium, isRemoveAds, artGenerateViewModel, noAdsDialog as MutableState<Boolean>,
            )
        }
    }
}
