/*
 * Renders the Compose content of one navigation destination, picked by the integer index that each
 * ComposeRouteBuilder fixes at construction. For route indices the second argument must be a
 * NavBackStackEntry. Its lifecycle decides whether anything is drawn. Its "parametersArg" string
 * is percent-decoded, then parsed with navigationJson into the typed argument of the screen. When
 * that string is absent, destinations whose argument is required return early and draw nothing,
 * while optional ones pass null. Every branch except 7 passes the shared NavController on or calls
 * it, some after a cast to NavHostController.
 */
package app.navigation

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.common.util.AppUtils
import app.feedback.ui.ShowRatingDialogIf
import app.generating.GeneratingAnimationScreen
import app.premium.screen.PremiumScreen
import app.premium.screen.PremiumScreenArg
import app.premium.screen.GalleryArg
import co.garrebex.base.ui.features.img_to_img.gallery.GalleryScreen
import app.result.arg.ResultViewArg
import app.serialization.navigationJson
import app.ui.backhome.BackToHomeScreen
import co.garrebex.base.ui.features.remove_ad.RemoveAdsScreen
import app.ui.screens.CropArgument
import app.ui.screens.PremiumScreen
import app.ui.screens.ResultScreen
import app.ui.screens.SplashRoute
import app.ui.theme.ThemeScreen
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.ai_editor.AIEditorScreen
import co.garrebex.base.ui.features.face_swap.GalbeRioScreen
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderScreen
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.home.HomeScreen
import co.garrebex.base.ui.features.img_to_img.ImageToImageNavArg
import co.garrebex.base.ui.features.img_to_img.Image2ImageComposables
import co.garrebex.base.ui.features.intro.IntroScreen
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.language.LanguageScreen
import co.garrebex.base.ui.features.offer.OfferScreen
import co.garrebex.base.ui.features.setting.SettingsScreen
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionScreen
import co.garrebex.base.ui.features.template_detail.TemplateDetailScreen
import co.garrebex.base.ui.features.trending.TrendingScreenArg
import co.garrebex.base.ui.features.trending.TrendingScreen
import co.garrebex.base.ui.features.txt_to_img.TxtToImgNavArg
import co.garrebex.base.ui.features.txt_to_img.TxtToImgScreen
import com.google.android.gms.internal.measurement.B1

/**
 * Content of the navigation destinations, selected by [screenIndex].
 * Route destinations get the scope and the back stack entry; the last one gets a title and a message.
 */
class ComposeRouteBuilder(
    val navigator: NavController,
    val screenIndex: Int
) {
    /**
     * The real types of the two untyped parameters depend on screenIndex. For 0 to 24, receiver is
     * never read, and argument must be a NavBackStackEntry except at 1 and 4, which ignore it. A
     * value of the wrong type throws at its cast rather than being skipped. Each `?: return` below
     * leaves this function, not just its branch, so a missing required argument leaves the
     * destination blank on every recomposition with that same entry.
     */
    @Composable
    operator fun invoke(
        receiver: Any,
        argument: Any
    ) {
        // screenIndex is fixed at construction, so each instance always renders the same branch.
        // Indices 0 to 24 are route destinations. Every other value, including negatives, falls to
        // the rating dialog, which reads receiver and argument as Strings.
        when (screenIndex) {
            0 -> {
                val backStackEntry = argument as NavBackStackEntry
                // Content is skipped only for an entry in the DESTROYED state. Every other state,
                // from INITIALIZED through RESUMED, renders. Each route branch below that casts
                // argument repeats this gate.
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // Keyed on Unit, so it starts once when this branch enters composition and is
                    // not restarted by recomposition.
                    LaunchedEffect(Unit) { }
                    // parametersArg holds URL-encoded JSON. A stored value such as
                    // %7B%22a%22%3A1%7D is first turned into {"a":1} by Uri.decode and only then
                    // parsed. Without the decode, the parser would receive the percent escapes.
                    // Here the result is optional, so OfferScreen may receive null. Nothing in
                    // this function catches a failed parse.
                    OfferScreen(
                        argsSubscription = backStackEntry.arguments
                            ?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(SubscriptionArgs.serializer(), Uri.decode(it)) },
                        navController = navigator
                    )
                }
            }

            // Indices 1 and 4 neither cast argument nor check a lifecycle. They render for any
            // argument value, including one that is not a back stack entry.
            1 -> {
                SplashRoute(
                    onNavigate = navigator
                )
            }

            // ThemeScreen appears here with only the controller and again at index 11 with a
            // decoded prompt. The two routes share a screen, but only 11 requires an argument.
            2 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    ThemeScreen(
                        navController = navigator
                    )
                }
            }

            3 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // This branch and branches 10, 16, 22 and 24 cast the controller to
                    // NavHostController. If the builder holds a plain NavController, the cast
                    // throws ClassCastException during composition. The params value here is
                    // optional and may be null.
                    TxtToImgScreen(
                        onNavigate = navigator as NavHostController,
                        paramsArg = backStackEntry.arguments
                            ?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(TxtToImgNavArg.serializer(), Uri.decode(it)) }
                    )
                }
            }

            4 -> {
                RemoveAdsScreen(
                    navController = navigator
                )
            }

            5 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // AIEditorArg is required. If parametersArg is missing, the Elvis operator
                    // returns from invoke before AIEditorScreen is called.
                    val args = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(AIEditorArg.serializer(), Uri.decode(it)) }
                        ?: return
                    AIEditorScreen(
                        args = args,
                        navController = navigator
                    )
                }
            }

            6 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // TrendingScreenArg is optional, and a null arg reaches TrendingScreen
                    // unchanged.
                    TrendingScreen(
                        navController = navigator,
                        arg = backStackEntry.arguments?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(TrendingScreenArg.serializer(), Uri.decode(it)) }
                    )
                }
            }

            // DETAIL: no screen for it stands in the tree and nothing navigates to it, so its
            // body stays empty like 5 and 8.
            7 -> {
                // Only the cast and the lifecycle check run here. An argument that is not a back
                // stack entry still throws, even though nothing is drawn.
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                }
            }

            8 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // ImageToImageNavArg is required. Without it, the function returns before the
                    // editor composable is reached.
                    val params = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(ImageToImageNavArg.serializer(), Uri.decode(it)) }
                        ?: return
                    Image2ImageComposables.ImageEditor(
                        navController = navigator,
                        params = params
                    )
                }
            }

            9 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // PremiumScreenArg is required and is passed as params. Index 24 calls
                    // PremiumScreen with a cropArgument instead.
                    val params = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(PremiumScreenArg.serializer(), Uri.decode(it)) }
                        ?: return
                    PremiumScreen(
                        navController = navigator,
                        params = params
                    )
                }
            }

            // The Elvis return sits inside the argument list of TemplateDetailScreen. Named
            // arguments are evaluated in the order written, so the NavHostController cast runs
            // before the template is decoded. A plain controller therefore throws even when the
            // template is missing.
            10 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // Required: without a template the destination stays empty.
                    TemplateDetailScreen(
                        navController = navigator as NavHostController,
                        template = backStackEntry.arguments?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(PromptTemplate.serializer(), Uri.decode(it)) }
                            ?: return
                    )
                }
            }

            11 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // As in index 10, the return for a missing ArtPromptDTO is evaluated inside
                    // the argument list. ThemeScreen is never entered without a prompt.
                    ThemeScreen(
                        prompt = backStackEntry.arguments
                            ?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(ArtPromptDTO.serializer(), Uri.decode(it)) }
                            ?: return,
                        navController = navigator
                    )
                }
            }

            12 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // Indices 12, 18 and 21 all decode ResultViewArg from the same key, so one
                    // encoded value fits any of the three routes. Each of them requires it and
                    // returns early when it is absent.
                    val params = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(ResultViewArg.serializer(), Uri.decode(it)) }
                        ?: return
                    ResultScreen(
                        onNavigate = navigator,
                        params = params
                    )
                }
            }

            // Indices 2, 13, 16, 17 and 19 read no navigation arguments. For them the entry is
            // used only for the lifecycle gate.
            13 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    IntroScreen(
                        navController = navigator
                    )
                }
            }

            14 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // This is optional, like index 0. SubscriptionScreen receives null when the
                    // entry carries no parametersArg.
                    SubscriptionScreen(
                        subscriptionArgs = backStackEntry.arguments
                            ?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(SubscriptionArgs.serializer(), Uri.decode(it)) },
                        navController = navigator
                    )
                }
            }

            15 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // HomeNavArg is optional, so this destination renders even when the route
                    // carries no encoded argument.
                    HomeScreen(
                        navController = navigator,
                        arg = backStackEntry.arguments?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(HomeNavArg.serializer(), Uri.decode(it)) }
                    )
                }
            }

            16 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    SettingsScreen(
                        navController = navigator as NavHostController
                    )
                }
            }

            17 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    BackToHomeScreen(
                        onBackToHome = navigator
                    )
                }
            }

            18 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    val params = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(ResultViewArg.serializer(), Uri.decode(it)) }
                        ?: return
                    // B1.a receives the controller and the same decoded ResultViewArg that the
                    // result and generating branches use.
                    B1.a(navigator, params)
                }
            }

            19 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    GalbeRioScreen(
                        navController = navigator
                    )
                }
            }

            20 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // GalbeRioBuilderArg is required and reaches the builder screen under the
                    // parameter name style.
                    val args = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(GalbeRioBuilderArg.serializer(), Uri.decode(it)) }
                        ?: return

                    GalbeRioBuilderScreen(
                        navController = navigator,
                        style = args
                    )
                }
            }

            21 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    val params = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(ResultViewArg.serializer(), Uri.decode(it)) }
                        ?: return
                    GeneratingAnimationScreen(
                        params = params,
                        onNavigate = navigator
                    )
                }
            }

            22 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LaunchedEffect(Unit) { }
                    // Unlike index 10, the decode and its early return run before the
                    // NavHostController cast. An entry without a LanguageArg returns without the
                    // cast ever being tried.
                    val args = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(LanguageArg.serializer(), Uri.decode(it)) }
                        ?: return
                    LanguageScreen(
                        navController = navigator as NavHostController,
                        languageArg = args
                    )
                }
            }

            // Unlike most route branches, this one starts no LaunchedEffect before composing its
            // screen.
            23 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // Optional: the home tool grid opens the gallery without arguments.
                    GalleryScreen(
                        navController = navigator,
                        arg = backStackEntry.arguments?.getString("parametersArg")
                            ?.let { navigationJson.decodeFromString(GalleryArg.serializer(), Uri.decode(it)) }
                    )
                }
            }

            24 -> {
                val backStackEntry = argument as NavBackStackEntry
                if (backStackEntry.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    // Required: there is nothing to crop without the picked image.
                    val cropArgument = backStackEntry.arguments?.getString("parametersArg")
                        ?.let { navigationJson.decodeFromString(CropArgument.serializer(), Uri.decode(it)) }
                        ?: return
                    // The cast runs only after a CropArgument was decoded. An entry without one
                    // returns before the controller type is checked.
                    PremiumScreen(
                        navController = navigator as NavHostController,
                        cropArgument = cropArgument
                    )
                }
            }

            else -> {
                // Both casts are to non-null String, so a null or non-String receiver or argument
                // throws here before any dialog is composed.
                val title = receiver as String
                val msg = argument as String
                // The context is read during composition because the rate callback runs later,
                // outside composable scope, where it cannot read composition locals itself.
                val context = androidx.compose.ui.platform.LocalContext.current
                // The dismiss lambda is remembered with navigator as its key, so it is rebuilt if
                // a different controller is supplied, and it calls navigateUp on that controller.
                // The rate lambda is remembered without a key and keeps the context captured in
                // the first composition of this branch.
                ShowRatingDialogIf(
                    title = title,
                    desc = msg,
                    onDismiss = remember(navigator) { { navigator.navigateUp() } },
                    onContent = remember { { AppUtils.rateApp(context) } }
                )
            }
        }
    }
}
