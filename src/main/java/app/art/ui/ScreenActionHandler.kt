/*
 * One no-argument callback class covers nine screen actions: the branch number picks the action,
 * and the three untyped arguments are cast to whatever that action needs. The actions include
 * clearing text input, handing a pager state and a dismiss callback to a coroutine body, choosing
 * an editor tool, starting purchases, and navigating. Routes that carry an argument get it
 * serialized with StartupFlows.flow and escaped with Uri.encode. In two branches, remote config
 * flags read at call time choose the destination.
 */
package app.art.ui

import kotlinx.coroutines.CoroutineScope
import app.coroutine.CoroutineBody
import androidx.navigation.NavHostController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.foundation.pager.PagerState
import android.app.Activity
import android.net.Uri
import app.navigation.Destination
import app.remoteconfig.RemoteConfigValues
import app.remoteconfig.SubscriptionPackage
import app.result.arg.ResultViewArg
import app.startup.StartupFlows
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.ai_editor.AiEditorTool
import co.garrebex.base.ui.features.art_generate.ArtState
import co.garrebex.base.ui.features.home.HomeNavArg
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.subscription.PurchaseAction
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionSource
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.features.subscription.subscriptionSource
import com.google.android.gms.internal.measurement.D1_2

/**
 * arg0..arg2 mean different things in each branch. Passing the wrong type, or null where the cast
 * is non-nullable, makes the cast in invoke throw.
 */
@Suppress("UNCHECKED_CAST")
class ScreenActionHandler(
    @JvmField val branch: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Be.a_2<Unit> {

    /**
     * Fixes branch 5 and stores navController in arg0 and focusManager in arg1, the order in which
     * branch 5 reads them back.
     */
    constructor(focusManager: FocusManager, navController: NavHostController, prompt: ArtPromptDTO) :
        this(5, navController, focusManager, prompt)

    override fun invoke() {
        when (branch) {
            0 -> {
                val keyboardController = arg0 as SoftwareKeyboardController?
                val focusManager = arg1 as FocusManager
                val onValueChange = arg2 as Be.k_2<P1.x_2, *>
                if (keyboardController != null) {
                    (keyboardController as SoftwareKeyboardController).hide()
                }
                // Failures from clearFocus are printed and swallowed, so the value callback below
                // still runs.
                try {
                    focusManager.clearFocus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Passes a new P1.x_2 built from an empty string, 0L and 6.
                onValueChange.invoke(P1.x_2("", 0L, 6))
            }
            1 -> {
                val coroutineScope = arg0 as CoroutineScope
                val sheetState = arg1 as PagerState
                val onDismiss = arg2 as Be.a_2<*>
                Xf.H_2.B(coroutineScope, null, CoroutineBody(sheetState, onDismiss, null, 19), 3)
            }
            2 -> {
                val tool = arg0 as AiEditorTool?
                val aiEraser = arg1 as Be.a_2<*>
                val aiRepair = arg2 as Be.a_2<*>
                // A null tool, or any tool other than AI_ERASER, falls through to aiRepair.
                if (tool == AiEditorTool.AI_ERASER) {
                    aiEraser.invoke()
                } else {
                    aiRepair.invoke()
                }
            }
            3 -> {
                val navController = arg0 as NavHostController
                val prompt = arg1 as ArtPromptDTO
                val showUpgradeDialog = arg2 as O0.a0_2<Boolean>
                showUpgradeDialog.value = false
                // TXT_IMG prompts report TXT2IMG_RESULT; every other art type reports
                // IMAGE_2_IMAGE_RESULT.
                val subscriptionArgs = SubscriptionArgs(
                    if (prompt.artType == ArtType.TXT_IMG) "TXT2IMG_RESULT" else "IMAGE_2_IMAGE_RESULT",
                    "AD_NOADS"
                )
                val argCodec = StartupFlows.flow
                // Uri.encode escapes the serialized text so it survives inside the query string.
                // The same sequence of encode, Eg.a_2.a.n, A.d_2.d and navigate recurs in the
                // branches below.
                val encoded = argCodec.encodeToString(SubscriptionArgs.serializer(), subscriptionArgs)
                val routeWithEncodedArg = w.r_2.e("subscription_screen?parametersArg=", Uri.encode(encoded))
                Eg.a_2.a.n("DataPassNavigation")
                A.d_2.d()
                navController.navigate(routeWithEncodedArg, null)
            }
            4 -> {
                val uiState = arg0 as O0.a0_2<ArtState>
                val navController = arg1 as NavHostController
                val showExitDialog = arg2 as O0.a0_2<Boolean>
                // An abandoned state pops the back stack at once; any other state only sets
                // showExitDialog.
                if (uiState.value.isAbandoned) {
                    navController.popBackStack()
                } else {
                    showExitDialog.value = true
                }
            }
            5 -> {
                val focusManager = arg1 as FocusManager
                val navController = arg0 as NavHostController
                val prompt = arg2 as ArtPromptDTO
                focusManager.clearFocus()
                // getBoolean yields false when the key has neither a fetched nor a default value,
                // so the generating screen is then the path taken.
                if (RemoteConfigValues.firebaseRemoteConfig.getBoolean("generate_on_result")) {
                    val resultArg = ResultViewArg(
                        artPromptDTO = prompt,
                        imagePath = "",
                        continueGenerate = true
                    )

                    val argCodec = StartupFlows.flow
                    val encoded = argCodec.encodeToString(ResultViewArg.serializer(), resultArg)
                    val routeWithEncodedArg = w.r_2.e("image_to_image_result_screen?parametersArg=", Uri.encode(encoded))
                    Eg.a_2.a.n("DataPassNavigation")
                    A.d_2.d()
                    navController.navigate(routeWithEncodedArg, null)
                } else {
                    val argCodec = StartupFlows.flow
                    // Without the flag, the prompt itself, not a ResultViewArg, becomes the route
                    // argument.
                    val encoded = argCodec.encodeToString(ArtPromptDTO.serializer(), prompt)
                    val routeWithEncodedArg = w.r_2.e("art_generating_screen?parametersArg=", Uri.encode(encoded))
                    Eg.a_2.a.n("DataPassNavigation")
                    A.d_2.d()
                    navController.navigate(routeWithEncodedArg, null)
                }
            }
            6 -> {
                val selectedPackage = arg0 as SubscriptionPackage?
                val viewModel = arg1 as SubscriptionViewModel
                val context = arg2 as Activity
                // With no package selected, nothing happens.
                if (selectedPackage != null) {
                    viewModel.onAction(PurchaseAction(selectedPackage, context))
                }
            }
            7 -> {
                val selectedState = arg0 as O0.a0_2<SubscriptionPackage?>
                val viewModel = arg1 as SubscriptionViewModel
                val context = arg2 as Activity
                // Works like branch 6 but reads the selection from state, so nothing happens while
                // its value is null.
                if (selectedState.value != null) {
                    val selectedPackage = selectedState.value!!
                    viewModel.onAction(PurchaseAction(selectedPackage, context))
                }
            }
            else -> {
                // Branch 8 and any other value outside 0..7, including negatives, end up here.
                val subscriptionArgs = arg0 as SubscriptionArgs?
                val navController = arg1 as NavHostController
                val showDialog = arg2 as O0.a0_2<Boolean>
                val destination = Destination.SUBSCRIPTION
                // On both paths the dialog is hidden and D1_2.r is called with the subscription
                // destination before any navigation.
                showDialog.value = false
                // Null args give a null source through ?., so they take the plain home_screen
                // path.
                if (subscriptionArgs?.subscriptionSource == SubscriptionSource.INTRO_SUBS) {
                    D1_2.r(navController, destination)
                    if (RemoteConfigValues.firebaseRemoteConfig.getBoolean("show_language_intro")) {
                        val languageArg = LanguageArg(false)
                        val argCodec = StartupFlows.flow
                        val encoded = argCodec.encodeToString(LanguageArg.serializer(), languageArg)
                        val routeWithEncodedArg = w.r_2.e("language_screen?parametersArg=", Uri.encode(encoded))
                        Eg.a_2.a.n("DataPassNavigation")
                        A.d_2.d()
                        navController.navigate(routeWithEncodedArg, null)
                    } else {
                        // showSub is set only on this intro path; the non-intro path navigates to
                        // home_screen with no argument.
                        val homeArg = HomeNavArg(showSub = true)
                        val argCodec = StartupFlows.flow
                        val encoded = argCodec.encodeToString(HomeNavArg.serializer(), homeArg)
                        val routeWithEncodedArg = w.r_2.e("home_screen?parametersArg=", Uri.encode(encoded))
                        Eg.a_2.a.n("DataPassNavigation")
                        A.d_2.d()
                        navController.navigate(routeWithEncodedArg, null)
                    }
                } else {
                    D1_2.r(navController, destination)
                    navController.navigate("home_screen", null)
                }
            }
        }
    }
}
