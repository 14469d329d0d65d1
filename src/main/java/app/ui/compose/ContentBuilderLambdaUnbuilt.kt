package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.material.ModalBottomSheetState
import android.net.Uri
import app.base.BaseViewModel
import app.core.appJson
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.face_swap.GalbeRioNavigationLambda
import co.garrebex.base.ui.features.face_swap.GridItemContent
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt as ImageUpdatePrompt
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt
import kotlin.jvm.internal.Ref

/**
 * The modes of [ContentBuilderLambda] that stay out of the build, moved as they are: the face-swap style grids (3, 4) and launch (5) and a NavController back
 * stack step (6), over classes and shrunk names that exist nowhere. Same constructors and `when`.
 */
class ContentBuilderLambdaUnbuilt private constructor(
    val mode: Int,
    val flag: Boolean,
    val state: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {
    constructor(
        scope: CoroutineScope,
        flag: Boolean,
        viewModel: Image2ImageViewModel,
        nav: NavHostController,
        sheetState: ModalBottomSheetState,
    ) : this(5, flag, sheetState, scope, viewModel, nav)

    constructor(
        styles: List<*>,
        sampleImages: List<*>,
        canUsePremiumStyleFree: List<*>,
        selectedStyleAction: Be.n_2,
        stylePagerEnabled: Boolean,
    ) : this(3, stylePagerEnabled, selectedStyleAction, styles, sampleImages, canUsePremiumStyleFree)

    constructor(
        items: List<*>,
        flag: Boolean,
        onItemClick: Function1<Any?, Any?>,
        scope: CoroutineScope,
        itemState: O0.a0_2<*>,
    ) : this(4, flag, itemState, items, scope, onItemClick)

    constructor(
        firstRef: Ref.BooleanRef,
        secondRef: Ref.BooleanRef,
        controller: t4.e_2,
        flag: Boolean,
        deque: oe.k_2,
    ) : this(6, flag, deque, firstRef, secondRef, controller)

    /**
     * mode is forwarded unchanged. Mode 1 needs an Image2ImageViewModel with ImagePromptState, and
     * mode 2 a PromptGenerateViewModel with PromptState. Other values send the arguments to
     * branches whose casts would not match.
     */
    constructor(
        flag: Boolean,
        premiumState: O0.a0_2<*>,
        viewModel: BaseViewModel,
        artPrompt: ArtPromptDTO,
        nav: NavHostController,
        mode: Int,
    ) : this(mode, flag, premiumState, viewModel, artPrompt, nav)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            3 -> {
                val styles = first as List<*>
                val sampleImages = second as List<*>
                val canUsePremiumStyleFree = third as List<*>
                val selectedStyleAction = state as Be.n_2
                val gridScope = p1 as w0.h_2
                // The grid has one cell per style. The sample image and free-use lists are passed
                // to each cell unchanged.
                val size = styles.size
                val item = GridItemContent(styles, sampleImages, canUsePremiumStyleFree, selectedStyleAction, flag)
                w0.h_2.p(gridScope, size, W0.d_2(-1084543989, item, true))
            }
            4 -> {
                val items = first as List<*>
                val onItemClick = third as Function1<Any?, Any?>
                val scope = second as CoroutineScope
                val itemState = state as O0.a0_2<*>
                val gridScope = p1 as y0.e_2
                // The grid has exactly one cell per entry in items.
                val size = items.size
                val item = GridItemContent(items, flag, onItemClick, scope, itemState)
                y0.e_2.o(gridScope, size, W0.d_2(842877481, item, true))
            }
            5 -> {
                val scope = first as CoroutineScope
                val viewModel = second as Image2ImageViewModel
                val nav = third as NavHostController
                val sheetState = state as ModalBottomSheetState
                val style = p1 as ArtStyle
                Xf.H_2.B(scope, null, GalbeRioNavigationLambda(flag, style, viewModel, nav, sheetState, null), 3)
            }
            else -> {
                val firstRef = first as Ref.BooleanRef
                val secondRef = second as Ref.BooleanRef
                val controller = third as t4.e_2
                val deque = state as oe.k_2
                val entry = p1 as NavBackStackEntry
                // Both refs are set before the controller call, so they remain true even if that
                // call throws.
                firstRef.element = true
                secondRef.element = true
                controller.o(entry, flag, deque)
            }
        }
        return Unit
    }
}
