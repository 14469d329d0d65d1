/*
 * Renders one page of a pager of generation results. d looks up the page's entry in images, then
 * shows one of three things. It shows a progress view while the entry is generating, an alert if
 * it carries an error, and otherwise an image preview built from the entry at the same index in
 * items. Each branch passes its own numeric key to composer.Y and ends with composer.p(false).
 * When the entry is null, that pair is all that runs. Both callbacks given to the preview are
 * cached with composer.K and composer.j0, so later calls reuse them.
 */
package app.art.callbacks

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.ModalBottomSheetState
import app.art.ui.ArtComponents
import app.art.ui.ImageResultCallbacks
import app.ui2.AppUiUtils
import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO

/** Page content of the image-to-image result pager. */
class ImageResultPager(
    @JvmField val images: List<*>,
    @JvmField val prompt: ArtPromptDTO,
    @JvmField val items: ArrayList<*>,
    @JvmField val imageLoader: w6.k_2,
    @JvmField val enabled: Boolean,
    @JvmField val navigator: NavHostController,
    @JvmField val focusManager: FocusManager,
    @JvmField val scope: CoroutineScope,
    @JvmField val sheetState: ModalBottomSheetState
) : Be.p_2<Any?, Any?, Any?, Any?, Any?> {

    override fun d(pagerScope: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val page = pageArg as Int
        val composer = composerArg as O0.o_2
        // The cast allows null, and the next check turns a null entry into an empty page.
        val result = oe.n_2.t0(page, images) as GenerateResult?
        if (result == null) {
            composer.Y(-1170779614)
            composer.p(false)
        } else {
            val error = result.error
            // isGenerating is tested before error, so a result that is still generating shows
            // progress even when error is already set.
            if (result.isGenerating) {
                composer.Y(-1170666898)
                AppUiUtils.showGeneratingProgress(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.c_2.c, 0.0f, 60.0f, 0.0f, 16.0f, 5
                    ),
                    prompt, composer, 6
                )
                composer.p(false)
            } else if (error != null) {
                composer.Y(-1170130691)
                AppUiUtils.showAlertMessage(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.c_2.c, 0.0f, 20.0f, 0.0f, 0.0f, 13
                    ),
                    error, composer, 6
                )
                composer.p(false)
            } else {
                composer.Y(-1169771339)
                // items is indexed with the same page number as images. The entry may be null and
                // is handed to showImagePreview as is.
                val item = oe.n_2.t0(page, items) as w6.k_2?
                var imageCallback = composer.K()
                val empty = O0.k_2.a
                // ImageResultCallbacks(5) takes no value from this page, so it is built only when
                // the slot still holds the empty marker. It is never rebuilt after that.
                if (imageCallback === empty) {
                    imageCallback = ImageResultCallbacks(5)
                    composer.j0(imageCallback)
                }
                @Suppress("UNCHECKED_CAST")
                val onImageResult = imageCallback as Be.k_2<Any?, Any?>
                val layer = focusManager
                val layerChanged = composer.h(layer)
                val coroutineScope = scope
                // The non-short-circuit or makes every composer.h call run on each invocation,
                // even after an earlier one has already returned true.
                val scopeChanged = layerChanged or composer.h(coroutineScope)
                val source = sheetState
                val anyChanged = scopeChanged or composer.h(source)
                var onClick = composer.K()
                // The click handler captures focusManager, scope and sheetState, and it is rebuilt
                // when any of them changes.
                if (anyChanged || onClick === empty) {
                    onClick = ImageClickHandler(layer, coroutineScope, source, 0)
                    composer.j0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickImage = onClick as Be.a_2<Any?>
                // The "IMAGE_2_IMAGE_RESULT" label matches the screen name that
                // SavedItemClickHandler variant 0 sends to analytics.
                ArtComponents.showImagePreview(
                    item, imageLoader, enabled, navigator, "IMAGE_2_IMAGE_RESULT",
                    onImageResult, onClickImage, composer, 221184
                )
                composer.p(false)
            }
        }
        return ne.C_2.a
    }
}
