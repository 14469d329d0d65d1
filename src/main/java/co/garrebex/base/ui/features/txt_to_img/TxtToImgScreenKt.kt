/*
 * Builds the text-to-image screen. TxtToImgScreen gets four view models and reads their state. It
 * then prepares two modal bottom sheets with the callbacks that show them, starts load and scroll
 * effects, and calls TxtToImgContent. TxtToImgContent keeps the text field, a has-prompt flag and
 * an ad-limit dialog flag in remembered slots, runs effects keyed on generateState and prompt, and
 * passes everything to TxtToImgBodyLambda inside g5.d_2.b. LoadingPlaceholder reads
 * canUsePremiumStyleFree to choose its icon, and navigateToGenerate chooses a route and navigates
 * with the prompt encoded as JSON.
 */
@file:JvmName("TxtToImgScreenKt")

package co.garrebex.base.ui.features.txt_to_img

import viewmodel.CommonState
import kotlinx.coroutines.CoroutineScope
import app.startup.StorekitState
import app.coroutine.PromptSuspendLambda
import app.art.ui.CallbackAction
import app.art.callbacks.ResultContent
import androidx.navigation.NavHostController
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.foundation.lazy.LazyListState
import A1.O0_2
import O0.*
import Be.k_2
import Be.n_2
import C0.Q_2
import G5.m0_2
import O0.a0_2
import O0.o_2
import Q5.T_2
import Uf.m_2
import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.ai_editor.NavigateLambda
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.img_to_img.ContentRestartLambda
import co.garrebex.base.ui.features.img_to_img.SheetShowLambda
import co.garrebex.base.ui.features.img_to_img.TopBarLambda
import co.garrebex.base.ui.features.result.feedback.StateDismissLambda
import co.garrebex.base.ui.features.setting.SettingComposableLambda
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderState
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.D1_2
import app.ui.compose3.V_2
import app.monitor.A_2
import w.r_2
import app.startup.E_2

/**
 * These are two shared composable lambdas, created once when the file loads; they differ only in
 * key and in the second SettingComposableLambda argument.
 */
@JvmField
val composableLambdaFirst: W0.d_2 = W0.d_2(-2012315380, SettingComposableLambda(0.toByte(), 12), false)

@JvmField
val composableLambdaSecond: W0.d_2 = W0.d_2(1848653022, SettingComposableLambda(0.toByte(), 13), false)

/**
 * Each parameter owns a 3-bit field of changed and dirty, starting at bit 1 and moving up 3 bits
 * per parameter, with masks 6, 0x30, 0x180, 0xc00, 0x6000, 0x30000, 0x180000 and 0xc00000 in
 * parameter order.
 */
fun TxtToImgContent(
    navController: NavHostController,
    template: PromptTemplate?,
    onSeeAll: k_2<Any?, Any?>,
    onShowPromptBuilder: Be.a_2<Any?>,
    promptGenerateViewModel: PromptGenerateViewModel,
    appPremiumViewModel: AppPremiumViewModel,
    discoverState: DiscoveryState,
    listState: LazyListState,
    composer: o_2,
    changed: Int
) {
    composer.a0(-1975818007)
    var dirty: Int
    // When the caller leaves a field at zero, it is filled here: with the higher value (4, 32,
    // 256, …) when the check on that argument is true, and with the lower value (2, 16, 128, …)
    // otherwise. A non-zero field passed by the caller is kept as it is.
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(navController)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(template)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onSeeAll)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onShowPromptBuilder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(promptGenerateViewModel)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(appPremiumViewModel)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.h(discoverState)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.f(listState)) 8388608 else 4194304)
    }
    // The mask keeps bit 0 and the low bit of each field, and 4793490 is
    // 2+16+128+1024+8192+65536+524288+4194304. So the comparison is false only when every field
    // holds its lower value; in that case, with bit 0 clear, the whole body is replaced by S.
    if (composer.P(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val context = composer.j(LocalContext) as Context
        val premiumState = D1_2.e(appPremiumViewModel.state, composer)
        val isPremium = (premiumState.value as StorekitState).isPremium
        // isPremiumLoading holds StorekitState.isRemoveAds and reaches TxtToImgBodyLambda as its
        // last argument.
        val isPremiumLoading = (premiumState.value as StorekitState).isRemoveAds
        val promptState = D1_2.e(promptGenerateViewModel.state, composer)
        val prompt = (promptState.value as PromptState).prompt
        val generateState = D1_2.e(promptGenerateViewModel.generateState, composer).value as CommonState
        val scrollState = Ka.b_2.C(composer)
        // Every remembered value here follows one pattern: read the slot with K, and only when the
        // result equals empty, build the value and pass it to j0; otherwise the value read is
        // reused.
        var rememberedScope = composer.K()
        val empty = O0.k_2.a
        if (rememberedScope === empty) {
            rememberedScope = O0.b_2.m(composer)
            composer.j0(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        var rememberedHasPrompt = composer.K()
        if (rememberedHasPrompt === empty) {
            // This flag is computed only on first composition, from prompt.prompt as it stood
            // then, and is not recomputed here. hasPromptState is handed to Q_2 and to the body
            // lambda.
            rememberedHasPrompt = O0.b_2.s(m_2.H0(prompt.prompt).toString().length > 0)
            composer.j0(rememberedHasPrompt)
        }
        val hasPromptState = rememberedHasPrompt as a0_2<Any?>
        val isShowedAdLimit = (promptState.value as PromptState).isShowedAdLimit
        // The generate effect is rebuilt when generateState, promptState, the view model or prompt
        // differ, or when the template field (bits 4-6, mask 0x70) equals 32, the value set when
        // the template check was true.
        val generateChanged = composer.f(generateState) or ((dirty and 0x70) == 32) or composer.f(promptState) or
            composer.h(promptGenerateViewModel) or composer.h(prompt)
        var generateEffect = composer.K()
        if (generateChanged || generateEffect === empty) {
            generateEffect = PromptSuspendLambda(generateState, template, promptState, promptGenerateViewModel, prompt, null, 3)
            composer.j0(generateEffect)
        }
        // generateState is given as the effect's key, so each new generation state reaches a
        // PromptSuspendLambda that holds the latest template and prompt.
        O0.b_2.f(generateEffect as n_2<*, *, *>, composer, generateState)
        var rememberedText = composer.K()
        if (rememberedText === empty) {
            // A null template starts the text field empty. The text is taken only on first
            // composition, so a template arriving later does not reset the field.
            val text = template?.prompt ?: ""
            rememberedText = O0.b_2.s(P1.x_2(text, 0L, 6))
            composer.j0(rememberedText)
        }
        val textFieldState = rememberedText as a0_2<Any?>
        // The sync effect is rebuilt when prompt or promptState differ and is keyed on prompt. It
        // carries the text field, prompt, promptState and has-prompt flag into Q_2.
        val promptChanged = composer.h(prompt) or composer.f(promptState)
        var syncEffect = composer.K()
        if (promptChanged || syncEffect === empty) {
            syncEffect = Q_2(textFieldState, prompt, promptState, hasPromptState, null, 13)
            composer.j0(syncEffect)
        }
        O0.b_2.f(syncEffect as n_2<*, *, *>, composer, prompt)
        B0.e_2.a(100)
        val focusManager = composer.j(O0_2.i) as FocusManager
        var rememberedAdLimit = composer.K()
        if (rememberedAdLimit === empty) {
            rememberedAdLimit = O0.b_2.s(false)
            composer.j0(rememberedAdLimit)
        }
        val showAdLimitDialog = rememberedAdLimit as a0_2<Any?>
        // showAdLimitDialog starts false and is only read in this function; the state itself goes
        // to StateDismissLambda, NavigateLambda, S5.e_2 and the body lambda. While it is true,
        // this branch logs POPUP_TIRED and shows I5.h_2.b.
        if (showAdLimitDialog.value as Boolean) {
            // The dialog branch and the empty branch pass different keys to Y, and both end at the
            // p(false) below, so the dialog's remembered callbacks occupy slots only while the
            // dialog branch runs.
            composer.Y(935686313)
            Nc.i_2.h("POPUP_TIRED", "AdLimitDialog")
            var rememberedDismiss = composer.K()
            if (rememberedDismiss === empty) {
                rememberedDismiss = StateDismissLambda(showAdLimitDialog, 2)
                composer.j0(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as Be.a_2<Any?>
            val navChanged = composer.h(navController)
            var rememberedUpgrade = composer.K()
            // The upgrade callback holds navController, so it is rebuilt when navController
            // changes; the dismiss callback holds only the flag and is built once.
            if (navChanged || rememberedUpgrade === empty) {
                rememberedUpgrade = NavigateLambda(navController, showAdLimitDialog, 6)
                composer.j0(rememberedUpgrade)
            }
            val onUpgrade = rememberedUpgrade as Be.a_2<Any?>
            // The continue callback is rebuilt on any change of focusManager, navController or
            // prompt, so it always carries the current prompt to S5.e_2.
            val continueChanged = composer.h(focusManager) or composer.h(navController) or composer.h(prompt)
            var rememberedContinue = composer.K()
            if (continueChanged || rememberedContinue === empty) {
                rememberedContinue = S5.e_2(showAdLimitDialog, focusManager, navController, prompt)
                composer.j0(rememberedContinue)
            }
            I5.h_2.b(null, null, null, onDismiss, onUpgrade, rememberedContinue as Be.a_2<Any?>, composer, 3072)
        } else {
            composer.Y(922218425)
        }
        composer.p(false)
        // g5.d_2.b receives generateState, a TopBarLambda that holds navController and
        // focusManager, and a TxtToImgBodyLambda that captures 17 values from this function.
        g5.d_2.b(
            null, generateState,
            W0.e_2.e(-1183147548, composer, TopBarLambda(navController, focusManager, 2)), null, 0L,
            null, 0, null, null,
            W0.e_2.e(
                1228796594, composer,
                TxtToImgBodyLambda(
                    focusManager, isPremium, scrollState, textFieldState, promptGenerateViewModel,
                    onShowPromptBuilder, navController, onSeeAll, listState, discoverState, prompt, coroutineScope,
                    promptState, isShowedAdLimit, hasPromptState, showAdLimitDialog, isPremiumLoading
                )
            ), composer, 384,
            1017
        )
    } else {
        composer.S()
    }
    // Restart scope re-invokes this content on recomposition.
    val scope = composer.t()
    // The restart lambda gets the caller's original changed value rather than dirty, so a re-run
    // computes the dirty bits again from scratch.
    if (scope != null) {
        scope.d = ContentRestartLambda(
            navController, template, onSeeAll, onShowPromptBuilder, promptGenerateViewModel,
            appPremiumViewModel, discoverState, listState, changed
        )
    }
}

/**
 * Returns true only when E_2.a accepts the selected style's id (null is passed when there is no
 * style) and that style is non-null and premium; every other case gives false.
 */
fun canUsePremiumStyleFree(promptState: a0_2<Any?>): Boolean {
    val style = (promptState.value as PromptState).prompt.style
    if (E_2.a(style?.id)) {
        val selectedStyle = (promptState.value as PromptState).prompt.style
        if (selectedStyle != null && selectedStyle.isPremium) {
            return true
        }
    }
    return false
}

/**
 * Focus is cleared before either route is taken. If the generate_on_result flag read from C5.l.g()
 * is true, the route is art_screen with a P5.c_2 built around the prompt; otherwise the function
 * logs T2IT and the route is art_generating_screen with the prompt itself. Both routes pass their
 * JSON through Uri.encode so it stays inside the parametersArg query value.
 */
fun navigateToGenerate(focusManager: FocusManager, navController: NavHostController, prompt: ArtPromptDTO) {
    focusManager.clearFocus()
    if (C5.l.g().getBoolean("generate_on_result")) {
        val parameters = P5.c_2(null, prompt, "", false, true, null, null, 105)
        val json = w5.l.a
        val route = r_2.e(
            "art_screen?parametersArg=",
            Uri.encode(json.encodeToString(P5.c_2.Companion.serializer(), parameters))
        )
        Eg.a_2.a.n("DataPassNavigation")
        A.d_2.d()
        navController.navigate(route)
        // This return keeps the art_generating_screen route from running after the first navigate.
        return
    }
    val logger = Eg.a_2.a
    logger.n("T2IT")
    A.d_2.d()
    val json = w5.l.a
    val route = "art_generating_screen?parametersArg=" +
        Uri.encode(json.encodeToString(ArtPromptDTO.Companion.serializer(), prompt))
    logger.n("DataPassNavigation")
    A.d_2.d()
    navController.navigate(route)
}

/**
 * In dirty, only navController and args are checked; the four view-model fields are fixed at their
 * lower values, 128+1024+8192+65536 = 0x12480. With 2 and 16 added, that gives 74898, so the P
 * test depends only on navController, args and bit 0.
 */
fun TxtToImgScreen(
    navController: NavHostController,
    args: TxtToImgArgs?,
    promptGenerateViewModel: PromptGenerateViewModel?,
    promptBuilderViewModel: PromptBuilderViewModel?,
    appPremiumViewModel: AppPremiumViewModel?,
    discoveryViewModel: DiscoveryViewModel?,
    composer: o_2,
    changed: Int
) {
    composer.a0(-1496929508)
    val dirty = changed or (if (composer.h(navController)) 4 else 2) or (if (composer.f(args)) 32 else 16) or 0x12480
    var generateModel = promptGenerateViewModel
    var builderModel = promptBuilderViewModel
    var premiumModel = appPremiumViewModel
    var discoveryModel = discoveryViewModel
    if (composer.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.U()
        val dirtyAfterDefaults: Int
        // When bit 0 of changed is set and y() is false, the passed view models are kept and S
        // runs. Otherwise all four view models are obtained again, and each lookup throws
        // IllegalStateException when no ViewModelStoreOwner is found.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.S()
            // Clearing bits 7-18 drops the four view-model fields and leaves the navController and
            // args fields.
            dirtyAfterDefaults = dirty and 0x7ff80.inv()
        } else {
            val generateOwner = f3.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val generateFactory = h8.f_2.m(generateOwner, composer)
            // Owners that are not HasDefaultViewModelProviderFactory fall back to e3.a_2.b extras.
            val generateExtras = if (generateOwner is HasDefaultViewModelProviderFactory)
                generateOwner.defaultViewModelCreationExtras else e3.a_2.b
            generateModel = com.facebook.appevents.o_2.C(
                PromptGenerateViewModel::class,
                generateOwner, null, generateFactory, generateExtras, composer
            ) as PromptGenerateViewModel
            // The builder, premium and discovery models repeat the same three steps (owner,
            // factory, then extras chosen by HasDefaultViewModelProviderFactory), each result cast
            // to its own class.
            val builderOwner = f3.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val builderFactory = h8.f_2.m(builderOwner, composer)
            val builderExtras = if (builderOwner is HasDefaultViewModelProviderFactory)
                builderOwner.defaultViewModelCreationExtras else e3.a_2.b
            builderModel = com.facebook.appevents.o_2.C(
                PromptBuilderViewModel::class, builderOwner,
                null, builderFactory, builderExtras, composer
            ) as PromptBuilderViewModel
            val premiumOwner = f3.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val premiumFactory = h8.f_2.m(premiumOwner, composer)
            val premiumExtras = if (premiumOwner is HasDefaultViewModelProviderFactory)
                premiumOwner.defaultViewModelCreationExtras else e3.a_2.b
            premiumModel = com.facebook.appevents.o_2.C(
                AppPremiumViewModel::class, premiumOwner, null,
                premiumFactory, premiumExtras, composer
            ) as AppPremiumViewModel
            val discoveryOwner = f3.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val discoveryFactory = h8.f_2.m(discoveryOwner, composer)
            val discoveryExtras = if (discoveryOwner is HasDefaultViewModelProviderFactory)
                discoveryOwner.defaultViewModelCreationExtras else e3.a_2.b
            discoveryModel = com.facebook.appevents.o_2.C(
                DiscoveryViewModel::class, discoveryOwner, null,
                discoveryFactory, discoveryExtras, composer
            ) as DiscoveryViewModel
            dirtyAfterDefaults = dirty and 0x7ff80.inv()
        }
        composer.q()
        val discoveryChanged = composer.h(discoveryModel)
        var loadEffect = composer.K()
        val empty = O0.k_2.a
        // The load effect is rebuilt when discoveryModel differs and is keyed on args, so a new
        // args value gives it a new key.
        if (discoveryChanged || loadEffect === empty) {
            loadEffect = Q5.D_2(discoveryModel, null, 4)
            composer.j0(loadEffect)
        }
        O0.b_2.f(loadEffect as n_2<*, *, *>, composer, args)
        var rememberedScope = composer.K()
        if (rememberedScope === empty) {
            rememberedScope = O0.b_2.m(composer)
            composer.j0(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val isPremium = (D1_2.e(premiumModel!!.state, composer).value as StorekitState).isPremium
        val listState = A_2.a(composer)
        val promptState = D1_2.e(generateModel!!.state, composer)
        val prompt = (promptState.value as PromptState).prompt
        val discoverState = D1_2.e(discoveryModel!!.state, composer).value as DiscoveryState
        val hidden = ModalBottomSheetValue.Hidden
        // The two sheet states are separate and both start Hidden. styleSheetState serves the
        // style list opened by onSeeAll and shown with ResultContent; builderSheetState serves the
        // sheet opened through G5.T_2 and handled by V_2.h.
        val styleSheetState = androidx.compose.material.a_2.c(hidden, null, composer, 3078, 6)
        val builderSheetState = androidx.compose.material.a_2.c(hidden, null, composer, 3078, 6)
        val artStyles = (promptState.value as PromptState).listArtStyle
        D1_2.e(builderModel!!.state, composer).value as PromptBuilderState
        val styleCount: Int = artStyles.size
        val style = prompt.style
        // The scroll effect is rebuilt when artStyles, prompt or listState differ. It is keyed on
        // the style count and the selected style, so adding a style or picking another one gives
        // it new keys.
        val scrollChanged = composer.h(artStyles) or composer.h(prompt) or composer.f(listState)
        var scrollEffect = composer.K()
        if (scrollChanged || scrollEffect === empty) {
            scrollEffect = T_2(artStyles, prompt, listState, null, 3)
            composer.j0(scrollEffect)
        }
        O0.b_2.g(styleCount, style, scrollEffect as n_2<*, *, *>, composer)
        val template = args?.template
        val styleSheetChanged = composer.h(coroutineScope) or composer.h(styleSheetState)
        var rememberedSeeAll = composer.K()
        if (styleSheetChanged || rememberedSeeAll === empty) {
            rememberedSeeAll = SheetShowLambda(1, styleSheetState, coroutineScope)
            composer.j0(rememberedSeeAll)
        }
        val onSeeAll = rememberedSeeAll as k_2<Any?, Any?>
        val builderSheetChanged = composer.h(coroutineScope) or composer.h(builderSheetState)
        var rememberedShowBuilder = composer.K()
        if (builderSheetChanged || rememberedShowBuilder === empty) {
            // Like onSeeAll, this callback holds the sheet state and scope it was built with, and
            // it is rebuilt when either of them changes.
            rememberedShowBuilder = G5.T_2(9, builderSheetState, coroutineScope)
            composer.j0(rememberedShowBuilder)
        }
        // Only bits 1-3 (0xe) are forwarded, which is the navController field. The other fields
        // arrive as zero, so TxtToImgContent runs its own checks for them.
        TxtToImgContent(
            navController, template, onSeeAll, rememberedShowBuilder as Be.a_2<Any?>, generateModel, premiumModel,
            discoverState, listState, composer, dirtyAfterDefaults and 0xe
        )
        val builderResultChanged = composer.h(coroutineScope) or composer.h(builderSheetState) or
            composer.h(generateModel) or composer.f(promptState)
        var rememberedBuilderResult = composer.K()
        if (builderResultChanged || rememberedBuilderResult === empty) {
            // The builder result callback is rebuilt when the scope, builder sheet, view model or
            // promptState differ, and it is paired with builderSheetState in V_2.h.
            val onBuilderResult = CallbackAction(coroutineScope, generateModel, promptState, builderSheetState, 8)
            composer.j0(onBuilderResult)
            rememberedBuilderResult = onBuilderResult
        }
        V_2.h(builderSheetState, rememberedBuilderResult as k_2<Any?, Any?>, null, null, composer, 8)
        // ResultContent captures the prompt, styles, premium flag, scope, style sheet, view model
        // and navController, and becomes the content of the sheet that m0_2.h shows with
        // styleSheetState.
        val sheetContent = W0.e_2.e(
            670115138, composer,
            ResultContent(prompt, promptState, artStyles, isPremium, coroutineScope, styleSheetState, generateModel, navController)
        )
        m0_2.h(
            a1.m_2.a, styleSheetState, null, false, 0L, 0L, 0L, false, true, null, sheetContent, composer,
            100666438, 756
        )
    } else {
        composer.S()
    }
    // Restart scope re-invokes this screen on recomposition.
    val scope = composer.t()
    // The restart lambda receives the view models as they stand at this point, including any
    // obtained above, together with the caller's original changed value.
    if (scope != null) {
        scope.d = I5.j_2(navController, args, generateModel, builderModel, premiumModel, discoveryModel, changed)
    }
}
