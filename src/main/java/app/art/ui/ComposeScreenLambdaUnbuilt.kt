package app.art.ui

import kotlinx.coroutines.CoroutineScope
import icons.IconGlyph
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.Modifier
import androidx.compose.material.ModalBottomSheetState
import app.ui.theme.ThemeScreenKt
import art.ToolType
import co.garrebex.base.AppThemeViewModel
import co.garrebex.base.ui.features.ai_editor.AIEditorToolsKt
import co.garrebex.base.ui.features.ai_editor.AIEditorViewModel
import co.garrebex.base.ui.features.camera.CaptureAction
import co.garrebex.base.ui.features.face_swap.GalbeRioComponentsKt
import co.garrebex.base.ui.features.face_swap.GalbeRioScreenKt
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel
import co.garrebex.base.ui.features.face_swap.builder.BuilderTopBarContent
import co.garrebex.base.ui.features.home.HomeMenuViewModel
import co.garrebex.base.ui.features.home.HomeNavAction
import co.garrebex.base.ui.features.home.HomeScreenKt
import co.garrebex.base.ui.features.home.HomeTab
import co.garrebex.base.ui.features.home.saved.SavedViewModel
import co.garrebex.base.ui.features.intro.IntroScreenKt
import co.garrebex.base.ui.features.intro.IntroViewModel
import co.garrebex.base.ui.features.remove_ad.RemoveAdsViewModel
import co.garrebex.base.ui.features.splash.SplashViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import app.feedback.ui.RatingDialogsKt
import images.FaceSwapRequest
import navigation.NavigationKt
import app.premium.screen.GalleryArg
import removeads.RemoveAdsScreenKt
import saved.SavedScreenKt
import app.ui.screens.CropArgument
import splash.SplashScreenKt
import app.coroutine.AppCoroutineTask
import theme.AppColors
import theme.AppTypographyKt

/**
 * One Function2 whose behaviour is picked by caseId. value1 to value3 are the captured values and
 * p1 and p2 are the call arguments. Every cast is unchecked, so a caseId paired with the wrong
 * value types throws ClassCastException only when invoked.
 */
class ComposeScreenLambdaUnbuilt(
    val caseId: Int,
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * The flags argument is dropped. Note that caseId comes last here but first in the primary
     * constructor.
     */
    constructor(value1: Any?, value2: Any?, value3: Any?, flags: Int, caseId: Int) :
        this(caseId, value1, value2, value3)

    /**
     * Any caseId outside 0 to 22 falls through to the else branch rather than failing.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                val fieldValue = value1 as P1.x_2
                val content = value2 as Function2<Any?, Any?, Any?>?
                val modifier = value3 as Modifier?
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                // The second argument is false only when the low two bits of changed are binary
                // 10. For example, changed = 6 gives 6 and 3 = 2, so false. When P returns false,
                // only S() runs.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Draws the content in a box only while the text is empty
                    if (fieldValue.a.b.length == 0 && content != null) {
                        // The two branches call Y with different constants, and p(false) below
                        // runs after either one, so each path must keep exactly one Y.
                        composer.Y(1788544817)
                        val measurePolicy = t0.q_2.d(a1.c_2.e, false)
                        val keyHash = composer.P
                        val locals = composer.l()
                        val materialized = a1.a_2.c(composer, modifier)
                        val factory = z1.j_2.b
                        composer.c0()
                        // The same sequence repeats in cases 9 and 15. Either k(factory) or m0()
                        // runs, then the w(...) writes follow in a fixed order: measure policy,
                        // locals, key hash, modifier.
                        if (composer.O) {
                            composer.k(factory)
                        } else {
                            composer.m0()
                        }
                        O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                        O0.b_2.w(z1.j_2.e, composer, locals)
                        val setKeyHash = z1.j_2.g
                        // The key hash is written when O is set or when the stored K() value
                        // differs, so an unchanged hash is not written again.
                        if (composer.O || composer.K() != keyHash) {
                            ed.a_2.p(keyHash, composer, keyHash, setKeyHash)
                        }
                        O0.b_2.w(z1.j_2.d, composer, materialized)
                        // content runs after all the w(...) writes, and p(true) follows it.
                        content.invoke(composer, 0)
                        composer.p(true)
                    } else {
                        composer.Y(1772010006)
                    }
                    composer.p(false)
                } else {
                    composer.S()
                }
            }

            1 -> {
                // Here p2 is only type-checked and never used. The last argument is a fixed z(...)
                // constant that must keep matching what the callee expects.
                p2 as Int
                // The constants differ per callee: z(385) here and in case 22, z(7) for
                // RatingRequest and OptionItem, z(49) for SectionHeader, z(9) for HomeBottomSheet,
                // and z(1) for the screens.
                RatingDialogsKt.ShowTitledDialog(
                    value1 as String?,
                    value2 as Function2<Any?, Any?, Any?>?,
                    value3 as Function0<Any?>?,
                    p1 as O0.o_2?,
                    O0.b_2.z(385),
                )
            }

            2 -> {
                p2 as Int
                RatingDialogsKt.RatingRequest(
                    value1 as O0.a0_2?,
                    value2 as Function0<Any?>?,
                    value3 as Function0<Any?>?,
                    p1 as O0.o_2?,
                    O0.b_2.z(7),
                )
            }

            // Cases 3 and 4 are built in ComposeScreenLambda.kt.

            5 -> {
                p2 as Int
                ThemeScreenKt.themeScreen(
                    value1 as NavHostController?,
                    value2 as AppThemeViewModel?,
                    value3 as AppPremiumViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            6 -> {
                p2 as Int
                AIEditorToolsKt.ToolList(
                    value1 as List<*>?,
                    value2 as ToolType?,
                    value3 as Function1<Any?, Any?>?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            // Here p1 must be a FaceSwapRequest and p2 a Boolean, and the Boolean is ignored. The
            // task is launched on scope rather than run inline.
            7 -> {
                val scope = value1 as CoroutineScope?
                val sheetState = value2 as ModalBottomSheetState?
                val viewModel = value3 as AIEditorViewModel?
                val image = p1 as FaceSwapRequest
                p2 as Boolean
                Xf.H_2.B(
                    scope,
                    null,
                    AppCoroutineTask(sheetState, viewModel, image, null, 26),
                    3,
                )
            }

            8 -> {
                val navController = value1 as NavHostController?
                val firstState = value2 as O0.a0_2?
                val secondState = value3 as O0.a0_2?
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // Only firstState and navController take part in this check. secondState is
                    // captured into the action as it was when the action was built.
                    val invalid = composer.f(firstState) or composer.h(navController)
                    var action = composer.K()
                    // K() returning O0.k_2.a means nothing is cached yet, so the first call always
                    // builds and stores the action.
                    if (invalid || action === O0.k_2.a) {
                        action = TopBarAction(4, firstState, navController, secondState)
                        composer.j0(action)
                    }
                    AppBarsKt.AppTopBar(
                        navController, null, action as Function0<Any?>?, false, false, null, null, null, null,
                        composer, 0, 506,
                    )
                } else {
                    composer.S()
                }
            }

            9 -> {
                val scope = value1 as CoroutineScope?
                val sheetState = value2 as ModalBottomSheetState?
                val onClose = value3 as Function0<Any?>?
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // The modifier applies padding 16 first and size 32 second. The background is
                    // accent at alpha 0.13, and the same shape is used for both background and
                    // clip.
                    val sized = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.a_2.m(t0.c_2.m(a1.m_2.a), 16.0f),
                        32,
                    )
                    val background = h1.p_2.b(AppColors.current.accent(), 0.13f)
                    val shape = B0.e_2.a
                    val clipped = X7.i_2.o(androidx.compose.foundation.a_2.b(sized, background, shape), shape)
                    val cachedSource = composer.K()
                    val empty = O0.k_2.a
                    // A cached interaction source is reused; one is created with l2.d_2.n only
                    // when the slot holds O0.k_2.a.
                    val interactionSource =
                        (if (cachedSource === empty) l2.d_2.n(composer) else cachedSource) as r0.i_2?
                    val invalid = composer.h(scope) or composer.h(sheetState) or composer.f(onClose)
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        onClick = CaptureAction(scope, sheetState, onClose, 0)
                        composer.j0(onClick)
                    }
                    val clickable = androidx.compose.foundation.a_2.d(
                        clipped, interactionSource, null, false, null, onClick as Function0<Any?>?, 28,
                    )
                    val measurePolicy = t0.q_2.d(a1.c_2.e, false)
                    val keyHash = composer.P
                    val locals = composer.l()
                    val materialized = a1.a_2.c(composer, clickable)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, measurePolicy)
                    O0.b_2.w(z1.j_2.e, composer, locals)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        ed.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materialized)
                    val weight = O1.t_2.b
                    // Icon size 24, tinted onAccent, using the same weight for both style and
                    // call.
                    Uc.g_2.a(Uc.g_2.b(Uc.g_2.D, weight), null, 24, weight, AppColors.current.onAccent(), composer, 3456, 2)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }

            10 -> {
                p2 as Int
                GalbeRioScreenKt.GalbeRioScreen(
                    value1 as NavHostController?,
                    value2 as GalbeRioViewModel?,
                    value3 as AppPremiumViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            11 -> {
                p2 as Int
                GalbeRioComponentsKt.OptionItem(
                    value1 as IconGlyph?,
                    value2 as String?,
                    value3 as Function0<Any?>?,
                    p1 as O0.o_2?,
                    O0.b_2.z(7),
                )
            }

            12 -> {
                p2 as Int
                HomeScreenKt.SectionHeader(
                    value1 as String?,
                    value2 as String?,
                    value3 as Function0<Any?>?,
                    p1 as O0.o_2?,
                    O0.b_2.z(49),
                )
            }

            13 -> {
                p2 as Int
                HomeScreenKt.HomeMenuScreen(
                    value1 as NavHostController?,
                    value2 as AppPremiumViewModel?,
                    value3 as HomeMenuViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            14 -> {
                p2 as Int
                HomeScreenKt.CategoryTabs(
                    value1 as List<*>?,
                    value2 as HomeTab?,
                    value3 as Function1<Any?, Any?>?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            15 -> {
                val navController = value1 as NavHostController?
                val tabs = value2 as List<*>
                val pagerState = value3 as z0.x_2
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val vertical = a1.c_2.k
                    val rowPolicy = t0.h0_2.a(t0.l.a, vertical, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.l()
                    val modifierCompanion = a1.m_2.a
                    val materialized = a1.a_2.c(composer, modifierCompanion)
                    val factory = z1.j_2.b
                    composer.c0()
                    if (composer.O) {
                        composer.k(factory)
                    } else {
                        composer.m0()
                    }
                    O0.b_2.w(z1.j_2.f, composer, rowPolicy)
                    O0.b_2.w(z1.j_2.e, composer, locals)
                    val setKeyHash = z1.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        ed.a_2.p(keyHash, composer, keyHash, setKeyHash)
                    }
                    O0.b_2.w(z1.j_2.d, composer, materialized)
                    // The cached HomeNavAction depends only on navController.
                    val invalid = composer.h(navController)
                    var onBack = composer.K()
                    if (invalid || onBack === O0.k_2.a) {
                        onBack = HomeNavAction(navController, 2)
                        composer.j0(onBack)
                    }
                    AppBarsKt.AppBarIconButton(onBack as Function0<Any?>?, false, HomeScreenKt.backIconContent, composer, 384, 2)
                    // Horizontal padding 16 for the title. On the next line, pagerState.j() must
                    // index into tabs: an out-of-range page throws IndexOutOfBoundsException, and
                    // an element that is not a HomeTab throws ClassCastException.
                    val titleModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 16.0f, 0.0f, 2)
                    // Title follows the tab of the current page
                    val title = a.a_2.w(HomeScreenKt.titleRes(tabs[pagerState.j()] as HomeTab?), composer)
                    val baseStyle = AppTypographyKt.appTypography().title
                    val weight = O1.t_2.g
                    // The title uses the base title style with size 20 and weight g, all other
                    // fields unchanged.
                    H0.W0_2.b(
                        title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        K1.K_2.a(baseStyle, 0L, b7.a_2.m(20), weight, null, 0L, null, 0, 0L, null, null, 16777209),
                        composer, 48, 0, 65532,
                    )
                    composer.p(true)
                } else {
                    composer.S()
                }
            }

            16 -> {
                p2 as Int
                HomeScreenKt.HomeBottomSheet(
                    value1 as ModalBottomSheetState?,
                    value2 as Function1<Any?, Any?>?,
                    value3 as Function0<Any?>?,
                    p1 as O0.o_2?,
                    O0.b_2.z(9),
                )
            }

            17 -> {
                p2 as Int
                SavedScreenKt.SavedScreen(
                    value1 as NavHostController?,
                    value2 as AppPremiumViewModel?,
                    value3 as SavedViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            18 -> {
                p2 as Int
                IntroScreenKt.IntroScreen(
                    value1 as NavHostController?,
                    value2 as IntroViewModel?,
                    value3 as AppPremiumViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            19 -> {
                p2 as Int
                RemoveAdsScreenKt.RemoveAdsScreen(
                    value1 as NavHostController?,
                    value2 as RemoveAdsViewModel?,
                    value3 as AppPremiumViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            20 -> {
                p2 as Int
                SplashScreenKt.SplashRoute(
                    value1 as NavHostController?,
                    value2 as SplashViewModel?,
                    value3 as AppPremiumViewModel?,
                    p1 as O0.o_2?,
                    O0.b_2.z(1),
                )
            }

            21 -> {
                val navController = value1 as NavHostController?
                val scope = value2 as CoroutineScope?
                val sheetState = value3 as ModalBottomSheetState?
                val composer = p1 as O0.o_2
                val changed = p2 as Int
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    // All four values passed to t0.d0_2 are 0f.
                    val zero = 0f
                    // Only the content slot is filled, with BuilderTopBarContent(1, sheetState,
                    // scope) under key -1640581729. The third argument is null, so there is no
                    // back action here.
                    AppBarsKt.AppTopBar(
                        navController, null, null, false, false, t0.d0_2(zero, zero, zero, zero), null,
                        W0.e_2.e(-1640581729, composer, BuilderTopBarContent(1, sheetState, scope)),
                        null, composer, 12779520, 350,
                    )
                } else {
                    composer.S()
                }
            }

            22 -> {
                p2 as Int
                NavigationKt.DestinationContent(
                    value1 as NavBackStackEntry?,
                    value2 as X0.c_2?,
                    value3 as W0.d_2?,
                    p1 as O0.o_2?,
                    O0.b_2.z(385),
                )
            }

            else -> {
                // Covers caseId 23 and any unknown id. p1 and p2 must both be Floats, but only p1
                // is used.
                val scope = value1 as CoroutineScope?
                val pagerState = value2 as m0.W_2?
                val entry = value3 as NavBackStackEntry?
                val progress = p1 as Float
                p2 as Float
                Xf.H_2.B(scope, null, ProgressUpdateTask(progress, pagerState, entry, null), 3)
            }
        }
    }
}
