package co.garrebex.base.ui.features.result.face_swap

import analytics.AnalyticsManager
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import common.appJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.navigateToSubscription

/**
 * One class serves three actions. The constructor used sets mode, and invoke() casts the untyped
 * fields back. The build makes mode 0, the face-swap result's Save as PDF (GalbeRioResultContent2),
 * and mode 1, template detail's Save as PDF (ModalSheetLambda); mode 2 is in
 * ResultActionHandlerUnbuilt. The first two constructors differ only in parameter order, and that
 * order alone picks between them.
 */
class ResultActionHandler : () -> Unit {

    // Selects which of the three actions invoke() performs.
    private val mode: Int
    private val source: Any?
    private val isPremium: Boolean
    private val action: Any?
    private val context: Context
    private val detail: Any?
    private val target: Any?

    constructor(
        scope: CoroutineScope,
        isPremium: Boolean,
        launcher: ActivityResultLauncher<String>,
        context: Context,
        sheet: ModalBottomSheetState,
        navigator: NavController,
    ) {
        mode = 0
        source = scope
        this.isPremium = isPremium
        action = launcher
        this.context = context
        detail = sheet
        target = navigator
    }

    constructor(
        scope: CoroutineScope,
        isPremium: Boolean,
        navigator: NavController,
        sheet: ModalBottomSheetState,
        launcher: ActivityResultLauncher<String>,
        context: Context,
    ) {
        mode = 1
        source = scope
        this.isPremium = isPremium
        target = navigator
        detail = sheet
        action = launcher
        this.context = context
    }

    /**
     * Each cast assumes the fields came from the constructor that set this mode. Any other pairing
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val scope = source as CoroutineScope
                val launcher = action as ActivityResultLauncher<String>
                val sheet = detail as ModalBottomSheetState
                val navigator = target as NavController
                // The result hands its export sheet here: it closes before the picker or the
                // paywall opens.
                scope.launch { sheet.hide() }
                if (isPremium) {
                    // The millisecond timestamp keeps each suggested PDF name distinct, as
                    // packageName-art-<millis>.pdf.
                    launcher.launch("${context.packageName}-art-${System.currentTimeMillis()}.pdf")
                } else {
                    navigator.navigateToSubscription("PREMIUM_SAVE_FORMAT")
                }
            }
            // Mode 2 is in ResultActionHandlerUnbuilt, out of the build.
            2 -> throw IllegalArgumentException("ResultActionHandler mode $mode is not in the build")
            1 -> {
                val scope = source as CoroutineScope
                val navigator = target as NavController
                val sheet = detail as ModalBottomSheetState
                val launcher = action as ActivityResultLauncher<String>
                // Template detail hands its export sheet here: it closes before the picker or the
                // paywall opens, as on Save as PNG.
                scope.launch { sheet.hide() }
                if (isPremium) {
                    scope.launch(Xf.S_2.b) {
                        launcher.launch("${context.packageName}-art-${System.currentTimeMillis()}.pdf")
                    }
                } else {
                    // The args are serialised to JSON and URL-encoded so they travel intact as a
                    // single query parameter.
                    val args = SubscriptionArgs("TEMPLATE_CONTENT", "PREMIUM_SAVE_FORMAT")
                    val route = "subscription_screen?parametersArg=" +
                        Uri.encode(appJson.encodeToString(SubscriptionArgs.serializer(), args))
                    Eg.a_2.a.n("DataPassNavigation")
                    A.d_2.d()
                    navigator.navigate(route, null)
                }
            }
        }
    }
}
