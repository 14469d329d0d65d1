/*
 * Picks one composable screen or row by caseIndex and hands it the four captured values, cast to
 * the types that branch expects. For composable branches, p1 is taken as the Composer. Every
 * branch except case 0 forwards to its screen with a fixed flags constant run through
 * updateChangedFlags, not the caller's p2. Case 0 composes a clear icon inline and keeps its click
 * callback in the composer's remembered slots across recompositions. Case 6 composes nothing and
 * starts a navigation coroutine instead, so it has to be invoked with a style and a flag rather
 * than from composition.
 */
package app.art.ui

import ads.AdConfig
import artgenerate.ArtGenerateScreenKt
import billing.SubscriptionState
import buttons.IconButtonComposables
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.galberio.GalbeRioStyle
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.ai_editor.AIEditorScreenKt
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.art_generate.ArtGenerateViewModel
import co.garrebex.base.ui.features.camera.CameraComposables
import co.garrebex.base.ui.features.camera.CameraViewModel
import co.garrebex.base.ui.features.face_swap.GalbeRioNavigationLambda
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderKt
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.language.LanguageScreenKt
import co.garrebex.base.ui.features.language.LanguageViewModel
import co.garrebex.base.ui.features.offer.OfferActionLambda
import co.garrebex.base.ui.features.offer.OfferScreenKt
import co.garrebex.base.ui.features.subscription.SubscriptionScreenKt
import co.garrebex.base.ui.features.trending.TrendingScreenArg
import co.garrebex.base.ui.features.trending.TrendingScreenKt
import co.garrebex.base.ui.features.trending.TrendingViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.h2_2
import discovery.DiscoveryScreenKt
import focus.FocusHandle
import font.FontWeightSpec
import graphics.ColorAlpha
import icons.AppIcons
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ComposableLambdaFactory
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.LayoutArrangements
import layout.RowMeasurePolicies
import layout.RowScopes
import material.ArtRepository
import material.TextComposables
import navigation.NavController
import node.ComposeNodeCompanion
import nodeutil.ComposeNodeHelper
import co.garrebex.base.ui.features.offer.OfferActionWrapper
import platform.KeyboardHandle
import app.remoteconfig.SubscriptionPackage
import resources.StringResources
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerUtils
import runtime.MutableState
import shape.RoundedCornerShapes
import text.TextStyleSpec
import textinput.TextFieldValue
import theme.AppColors
import theme.AppTypography
import ui.Alignment
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierCompanion
import units.TextUnits

/**
 * Lambda that dispatches one of several screen contents by case index.
 */
class ScreenContentLambda2Unbuilt(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The extra Int is accepted and discarded, so only caseIndex selects the branch.
     */
    constructor(
        captured1: Any?,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        ignoredFlag: Int,
        caseIndex: Int,
    ) : this(captured1, captured2, captured3, captured4, caseIndex)

    /**
     * Except in case 6, p1 is the Composer and p2 the changed-flags int. Case 6 takes a
     * GalbeRioStyle and a Boolean instead and composes nothing. A captured value of the wrong type
     * makes the matching cast throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The captures must be supplied in the order the chosen branch casts them, since nothing
        // checks them beforehand; for example case 3 expects AIEditorArg, NavController,
        // AppPremiumViewModel, AIEditorViewModel, and swapping two of them fails at the first
        // mismatched cast.
        when (caseIndex) {
            0 -> {
                val textFieldValue = captured1 as TextFieldValue
                val keyboard = captured2 as KeyboardHandle
                val focus = captured3 as FocusHandle
                val onTextChange = captured4 as Function1<*, *>
                val composer = p1 as Composer
                // In this branch the caller's flags are read only for the skip decision below and
                // are not passed on to any child call.
                val intValue = p2 as Int
                // When the flags allow skipping, skipToGroupEnd keeps the earlier output. The
                // second argument is false only when the low two flag bits equal 2.
                if (composer.skipping(intValue and 1, (intValue and 3) != 2)) {
                    // The clear icon is shown only when the field holds text. Each branch opens a
                    // group under its own key, so switching between empty and non-empty never
                    // reuses the other branch's slots.
                    if (textFieldValue.annotatedString.text.length > 0) {
                        composer.startReplaceableGroup(462746946)
                        val iconSize = 20f
                        // The tint follows the theme's primary color but always at 0.4 alpha, so a
                        // theme change recolours the icon without changing how faded it is.
                        val tint = ColorAlpha.copy(AppColors.colors.primary, 0.4f)
                        // The Boolean `or` does not short-circuit, so all three change checks run
                        // on every pass, even after the first one has already reported a change.
                        val changed = composer.changed(keyboard) or composer.changedInstance(focus) or
                            composer.changed(onTextChange)
                        // The click callback is remembered. It is rebuilt only on first
                        // composition or when the keyboard, focus or text-change handle changes.
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === ComposerEmpty.value) {
                            // A remembered ClickCallback keeps the keyboard, focus and
                            // onTextChange it was built with, which is why any change to one of
                            // them must force this rebuild; otherwise clicks would act on stale
                            // handles.
                            onClick = ClickCallback(0, keyboard, focus, onTextChange)
                            composer.updateRememberedValue(onClick)
                        }
                        // The remembered onClick reaches the icon only through the modifier chain
                        // built here, together with 4f and ModifierCompanion.INSTANCE as its base.
                        val iconModifier = androidx.compose.foundation.layout.a_2.m(
                            h2_2.g(3, onClick as Function0<*>, ModifierCompanion.INSTANCE, false),
                            4f,
                        )
                        // The trailing 384 and 8 are fixed integers here, not derived from
                        // intValue, so the icon's flags do not follow the caller's flags.
                        AppIcons.Icon(AppIcons.Clear, iconModifier, iconSize, null, tint, composer, 384, 8)
                    } else {
                        // This empty group gives the empty-text path the same group structure as
                        // the icon path, only with nothing inside it.
                        composer.startReplaceableGroup(444755879)
                    }
                    // This closes whichever of the two groups was started above.
                    composer.endReplaceableGroup(false)
                } else {
                    // While skipping, the icon and the remembered callback from the previous pass
                    // stay as they were, and the captured values of this instance are not read at
                    // all.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val modifier = captured1 as Modifier
                val firstAction = captured2 as Function0<*>
                val secondAction = captured3 as Function0<*>
                val thirdAction = captured4 as Function0<*>
                val composer = p1 as Composer
                (p2 as Int).javaClass
                // Each screen branch passes its own fixed constant through updateChangedFlags:
                // 27649 here, 7 for cases 2 and 9, 3073 for case 12 and 1 for the rest, so
                // changing a callee's parameter list may mean updating that constant too.
                ButtonRowHelper.HoldableButton(
                    modifier,
                    firstAction,
                    secondAction,
                    thirdAction,
                    composer,
                    ComposerUtils.updateChangedFlags(27649),
                )
            }

            2 -> {
                val modifier = captured1 as Modifier
                val text = captured2 as String
                val adConfig = captured3 as AdConfig
                val premiumViewModel = captured4 as AppPremiumViewModel
                val composer = p1 as Composer
                (p2 as Int).javaClass
                com.facebook.appevents.j_2.a(
                    modifier,
                    text,
                    adConfig,
                    premiumViewModel,
                    composer,
                    ComposerUtils.updateChangedFlags(7),
                )
            }

            3 -> {
                val arg = captured1 as AIEditorArg
                val navController = captured2 as NavController
                val premiumViewModel = captured3 as AppPremiumViewModel
                val viewModel = captured4 as AIEditorViewModel
                val composer = p1 as Composer
                (p2 as Int).javaClass
                AIEditorScreenKt.AIEditorScreen(
                    arg,
                    navController,
                    premiumViewModel,
                    viewModel,
                    composer,
                    ComposerUtils.updateChangedFlags(1),
                )
            }

            4 -> {
                val prompt = captured1 as ArtPromptDTO
                val navController = captured2 as NavController
                val viewModel = captured3 as ArtGenerateViewModel
                val premiumViewModel = captured4 as AppPremiumViewModel
                val composer = p1 as Composer
                (p2 as Int).javaClass
                ArtGenerateScreenKt.ArtGenerateScreen(
                    prompt,
                    navController,
                    viewModel,
                    premiumViewModel,
                    composer,
                    ComposerUtils.updateChangedFlags(1),
                )
            }

            5 -> {
                val modifier = captured1 as Modifier
                val viewModel = captured2 as CameraViewModel
                val onAction = captured3 as Function0<*>
                val onResult = captured4 as Function1<*, *>
                val composer = p1 as Composer
                (p2 as Int).javaClass
                // onAction and onResult are handed to CameraRoute as they are; this lambda never
                // calls either one itself.
                CameraComposables.CameraRoute(
                    modifier,
                    viewModel,
                    onAction,
                    onResult,
                    composer,
                    ComposerUtils.updateChangedFlags(1),
                )
            }

            6 -> {
                val scope = captured1 as CoroutineScope
                val repository = captured2 as ArtRepository
                val navController = captured3 as NavController
                val state = captured4 as MutableState<*>
                // Reading p1 as a GalbeRioStyle means that calling case 6 the way the composable
                // cases are called, with a Composer, throws ClassCastException right here.
                val style = p1 as GalbeRioStyle
                // The Boolean, the style, the navController and the MutableState are all captured
                // by the launched block, so they stay referenced until that coroutine completes.
                val booleanValue = p2 as Boolean
                // The work runs in a coroutine on the captured scope, so invoke returns at once
                // and the navigation happens later. If the scope is cancelled, the launched block
                // may never run.
                scope.launch(
                    block = GalbeRioNavigationLambda(repository, booleanValue, navController, style, state, null),
                )
            }

            7 -> {
                val modifier = captured1 as Modifier
                val faces = captured2 as List<*>
                val selected = captured3 as String
                val onSelect = captured4 as Function1<*, *>
                val composer = p1 as Composer
                (p2 as Int).javaClass
                // The list and the selected String are forwarded exactly as captured; this lambda
                // adds no default for an empty list and does no check that the selection appears
                // in it.
                GalbeRioBuilderKt.UserFacesRow(
                    modifier,
                    faces,
                    selected,
                    onSelect,
                    composer,
                    ComposerUtils.updateChangedFlags(1),
                )
            }

            8 -> {
                val navController = captured1 as NavController
                val arg = captured2 as GalbeRioBuilderArg
                val premiumViewModel = captured3 as AppPremiumViewModel
                val viewModel = captured4 as GalbeRioBuilderViewModel
                val composer = p1 as Composer
                (p2 as Int).javaClass
                GalbeRioBuilderKt.GalbeRioBuilderScreen(
                    navController,
                    arg,
                    premiumViewModel,
                    viewModel,
                    composer,
                    ComposerUtils.updateChangedFlags(1),
                )
            }

            9 -> {
                val modifier = captured1 as Modifier
                val navController = captured2 as NavController
                val premiumViewModel = captured3 as AppPremiumViewModel
                val viewModel = captured4 as DiscoveryViewModel
                val composer = p1 as Composer
                (p2 as Int).javaClass
                DiscoveryScreenKt.DiscoveryScreen(
                    modifier,
                    navController,
                    premiumViewModel,
                    viewModel,
                    composer,
                    ComposerUtils.updateChangedFlags(7),
                )
            }

            10 -> {
                val navController = captured1 as NavController
                val viewModel = captured2 as LanguageViewModel
                val premiumViewModel = captured3 as AppPremiumViewModel
                val arg = captured4 as LanguageArg
                val composer = p1 as Composer
                (p2 as Int).javaClass
                LanguageScreenKt.LanguageScreen(
                    navController,
                    viewModel,
                    premiumViewModel,
                    arg,
                    composer,
                    ComposerUtils.updateChangedFlags(1),
                )
            }

            // captured2 is cast to a non-null SubscriptionPackage, so a null selection throws here
            // before SubscriptionOptionList is reached.
            12 -> {
                val packages = captured1 as List<*>
                val selectedPackage = captured2 as SubscriptionPackage
                val state = captured3 as SubscriptionState
                val onSelect = captured4 as Function1<*, *>
                val composer = p1 as Composer
                (p2 as Int).javaClass
                SubscriptionScreenKt.SubscriptionOptionList(
                    packages,
                    selectedPackage,
                    state,
                    onSelect,
                    composer,
                    ComposerUtils.updateChangedFlags(3073),
                )
            }

            else -> {
                // Every caseIndex outside 0 to 12, including negative values, shows the trending
                // screen.
                val navController = captured1 as NavController
                val arg = captured2 as TrendingScreenArg
                val premiumViewModel = captured3 as AppPremiumViewModel
                val viewModel = captured4 as TrendingViewModel
                val composer = p1 as Composer
                (p2 as Int).javaClass
                // Because this branch takes every unmatched index, a lambda built for another
                // screen but given an unmatched index arrives here with the wrong captures and
                // fails at the NavController cast instead of composing anything.
                TrendingScreenKt.TrendingScreen(
                    navController,
                    arg,
                    premiumViewModel,
                    viewModel,
                    composer,
                    ComposerUtils.updateChangedFlags(1),
                )
            }
        }
        // Cases 0 and 11 return early. Every other branch reaches this return after its call.
        return Unit
    }
}
