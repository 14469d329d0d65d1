/*
 * Packs several callbacks into one Function1 that takes a tapped item, and dispatches on variant
 * inside invoke. Both public constructors fill the same eight private slots. The first takes a
 * coroutine scope, view model, bottom sheet state, state holder, navigator and result argument,
 * with a caller-chosen variant. The second fixes variant 2 and puts settings values into those
 * slots. For variants 0 and 1, invoke casts the slots back and launches an ApplyArtStyleBlock on
 * the stored scope with the tapped ArtStyle.
 */
package app.art.callbacks

import androidx.navigation.NavHostController
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.shape.RoundedCornerShape
import android.content.Context
import androidx.compose.runtime.MutableState
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import app.result.arg.ResultViewArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.ThemeMode
import viewmodel.BaseViewModel

/**
 * Kinds 0 and 1 (the style taps of image to image and text to image) are built; kind 2 (the
 * settings list) is in [StyleScreenLambdaUnbuilt], out of the build.
 * One Function1 serves three callbacks; every slot is stored as Any? and cast inside invoke, so
 * each slot must hold the type its variant's branch casts to or invoke throws ClassCastException.
 */
class StyleScreenLambda private constructor(
    private val variant: Int,
    private val scope: Any?,
    private val enabled: Boolean,
    private val viewModel: Any?,
    private val model: Any?,
    private val state: Any?,
    private val navigator: NavHostController,
    private val label: Any?,
) : Function1<Any?, Unit> {

    /**
     * The variant must match the view model: 0 casts to Image2ImageViewModel and 1 to
     * PromptGenerateViewModel. For example, a PromptGenerateViewModel built with variant 0 fails
     * on its first tap, not at construction.
     */
    constructor(
        scope: CoroutineScope,
        enabled: Boolean,
        viewModel: BaseViewModel<*, *>,
        model: ModalBottomSheetState,
        state: MutableState<*>,
        navigator: NavHostController,
        label: ResultViewArg,
        variant: Int,
    ) :
            this(variant, scope, enabled, viewModel, model, state, navigator, label)

    /**
     * Returns as soon as the coroutine is launched, without waiting for the block. p1 must be an
     * ArtStyle for either built variant.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val scope = scope as CoroutineScope
                val viewModel = viewModel as Image2ImageViewModel
                val model = model as ModalBottomSheetState
                val state = state as MutableState<*>
                val label = label as ResultViewArg
                val arg = p1 as ArtStyle
                // Passes null and the variant index 0 as the block's last two arguments; branch 1
                // passes 1 instead.
                scope.launch(
                    block = ApplyArtStyleBlock(enabled, arg, viewModel, model, state, navigator, label, null, 0)
                )
            }
            1 -> {
                val scope = scope as CoroutineScope
                val viewModel = viewModel as PromptGenerateViewModel
                val model = model as ModalBottomSheetState
                val state = state as MutableState<*>
                val label = label as ResultViewArg
                val arg = p1 as ArtStyle
                scope.launch(
                    block = ApplyArtStyleBlock(enabled, arg, viewModel, model, state, navigator, label, null, 1)
                )
            }
            else -> throw IllegalStateException("StyleScreenLambda variant $variant is not in the build")
        }
    }

    /**
     * Slots are filled by position, not by parameter name. The shape goes to scope, isFeedback to
     * enabled, the ThemeMode to viewModel, the SubscriptionViewModel to model, the Context to
     * state and the String to label. invoke on such an instance reaches the throw branch.
     */
    constructor(
        scope: RoundedCornerShape,
        navigator: NavHostController,
        invoke: ThemeMode,
        viewModel: SubscriptionViewModel,
        onNavHostReady: Context,
        onShowSubscription: String,
        isFeedback: Boolean,
    ) :
            this(2, scope, isFeedback, invoke, viewModel, onNavHostReady, navigator, onShowSubscription)
}
