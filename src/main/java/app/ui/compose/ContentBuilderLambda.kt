/*
 * Builds callbacks whose behaviour is fixed by an integer mode chosen at construction. Mode 0
 * fills a lazy list scope with camera modes. Modes 1 and 2 apply a chosen art style to the current
 * prompt. When the style is premium and not free for this user, they instead open the subscription
 * screen and return false. The four generic slots (state, first, second, third) are cast
 * differently per mode, so the constructor used must match the mode. Any other mode throws
 * IllegalStateException.
 */
package app.ui.compose

import androidx.navigation.NavHostController
import android.net.Uri
import app.base.BaseViewModel
import app.core.appJson
import app.ui.common.ItemKeySelector
import app.art.ui.ListItemAccessor
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.camera.CameraMode
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt as ImageUpdatePrompt
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptState
import co.garrebex.base.ui.features.txt_to_img.UpdatePrompt

/**
 * Function1 whose behaviour depends on [mode]: camera mode list (0),
 * style selection with a premium gate for image-to-image (1) and
 * text-to-image (2), style grids (3, 4), launching the face swap action (5)
 * and forwarding a back stack entry (6). Modes 0, 1 and 2 are built; the others are in
 * [ContentBuilderLambdaUnbuilt], out of the build.
 */
class ContentBuilderLambda private constructor(
    val mode: Int,
    val flag: Boolean,
    val state: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Premium gate constructor: premiumState goes into state, and viewModel, artPrompt and nav go
     * into first, second and third. Mode must be 1 for an Image2ImageViewModel or 2 for a
     * PromptGenerateViewModel, or the cast in invoke fails. A true flag skips the premium check
     * entirely.
     */
    constructor(
        flag: Boolean,
        premiumState: O0.a0_2<*>,
        viewModel: BaseViewModel,
        artPrompt: ArtPromptDTO,
        nav: NavHostController,
        mode: Int,
    ) : this(mode, flag, premiumState, viewModel, artPrompt, nav)

    /**
     * Always yields mode 0, with expandedState in state and selectionState, currentMode and
     * onModeSelected in first, second and third.
     */
    constructor(
        flag: Boolean,
        selectionState: O0.S0_2<*>,
        currentMode: CameraMode,
        onModeSelected: Function1<Any?, Any?>,
        expandedState: O0.a0_2<*>,
    ) : this(0, flag, expandedState, selectionState, currentMode, onModeSelected)

    /**
     * p1 is a list scope in mode 0 and an ArtStyle in modes 1 and 2. Mode 0 returns Unit; modes 1
     * and 2 return whether the style was applied.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val selectionState = first as O0.S0_2<*>
                val currentMode = second as CameraMode
                val onModeSelected = third as Function1<Any?, Any?>
                val expandedState = state as O0.a0_2<*>
                val listScope = p1 as v0.f_2
                // The flag picks the item set. True gives two items (Off, Always); false gives
                // three (Off, On, Auto).
                val modes = if (flag) {
                    listOf(CameraMode.Off, CameraMode.Always)
                } else {
                    listOf(CameraMode.Off, CameraMode.On, CameraMode.Auto)
                }
                val keySelector = ItemKeySelector(1)
                val size = modes.size
                val key = A1.n0_2(20, keySelector, modes)
                val contentType = ListItemAccessor(modes, 1)
                val item = CameraModeListItem(modes, selectionState, currentMode, onModeSelected, expandedState)
                // Registers size items with their key and content type; each item's content is
                // built from CameraModeListItem.
                listScope.p(size, key, contentType, W0.d_2(-1091073711, item, true))
            }
            1 -> {
                val premiumState = state as O0.a0_2<*>
                val viewModel = first as Image2ImageViewModel
                val artPrompt = second as ArtPromptDTO
                val nav = third as NavHostController
                val style = p1 as ArtStyle
                val allowed: Boolean
                // Blocks only when the map entry is exactly false. Example: a premium style whose
                // id is missing from the map yields null, null == false is false, so the style is
                // applied.
                if (!flag && style.isPremium &&
                    (premiumState.value as ImagePromptState).canUsePremiumStyleFree[style.id] == false
                ) {
                    val name = style.name
                    val type = ArtType.IMG_IMG.type
                    val args = SubscriptionArgs("HOME", "PREMIUM_STYLE", 20, mapOf("style_name" to name, "feature" to type))
                    val json = appJson
                    // The arguments are serialized to JSON with appJson, then URI-encoded so the
                    // whole payload fits as one query parameter value.
                    val route = "subscription_screen?parametersArg=" +
                        Uri.encode(json.encodeToString(SubscriptionArgs.serializer(), args))
                    Eg.a_2.a.n("DataPassNavigation")
                    allowed = false
                    A.d_2.d()
                    nav.navigate(route, null)
                } else {
                    // copy keeps every other prompt field and replaces only the style.
                    val newPrompt = artPrompt.copy(style = style)
                    viewModel.handleAction(ImageUpdatePrompt(newPrompt))
                    allowed = true
                }
                return allowed
            }
            2 -> {
                val premiumState = state as O0.a0_2<*>
                val viewModel = first as PromptGenerateViewModel
                val artPrompt = second as ArtPromptDTO
                val nav = third as NavHostController
                val style = p1 as ArtStyle
                val allowed: Boolean
                // Same gate as mode 1, but it reads PromptState and tags the request as TXT_IMG.
                if (!flag && style.isPremium &&
                    (premiumState.value as PromptState).canUsePremiumStyleFree[style.id] == false
                ) {
                    val name = style.name
                    val type = ArtType.TXT_IMG.type
                    val args = SubscriptionArgs("HOME", "PREMIUM_STYLE", 20, mapOf("style_name" to name, "feature" to type))
                    val json = appJson
                    val route = "subscription_screen?parametersArg=" +
                        Uri.encode(json.encodeToString(SubscriptionArgs.serializer(), args))
                    Eg.a_2.a.n("DataPassNavigation")
                    allowed = false
                    A.d_2.d()
                    nav.navigate(route, null)
                } else {
                    val newPrompt = artPrompt.copy(style = style)
                    // Unlike the image-to-image action, this UpdatePrompt takes a second argument,
                    // passed here as null.
                    viewModel.handleAction(UpdatePrompt(newPrompt, null))
                    allowed = true
                }
                return allowed
            }
            else -> throw IllegalStateException("ContentBuilderLambda mode $mode is not in the build")
        }
        // Reached only by mode 0, since modes 1 and 2 return early and any other mode throws.
        return Unit
    }
}
