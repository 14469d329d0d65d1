/*
 * Toggles whether a GenerateResult is bookmarked. If oe.n_2.j0 matches the URL against
 * savedState's savedFilePaths, the handler sends RemoveBookmark. Otherwise it logs the save
 * through AnalyticsHelper and sends SaveArtBookmark with the prompt and URL. The two constructors
 * differ only in argument order: savedState first sets variant 0, and item first sets variant 1.
 * Variant 0 works only from the stored item and ignores the click argument. Variant 1 removes by
 * the stored item's URL but saves the clicked result's URL and prompt.
 */
package app.art.callbacks

import app.analytics2.AnalyticsHelper
import art.generate.GenerateResult
import co.garrebex.base.ui.features.home.saved.RemoveBookmark
import co.garrebex.base.ui.features.home.saved.SaveArtBookmark
import co.garrebex.base.ui.features.home.saved.SavedState
import co.garrebex.base.ui.features.home.saved.SavedViewModel

/** Toggles the bookmark of a generated image on the image-to-image (variant 0) or text-to-image result screen. */
class SavedItemClickHandler : Be.k_2<Any?, Any?> {
    @JvmField val variant: Int
    @JvmField val savedState: O0.S0_2<*>
    @JvmField val item: GenerateResult?
    @JvmField val viewModel: SavedViewModel

    constructor(savedState: O0.S0_2<*>, item: GenerateResult?, viewModel: SavedViewModel) {
        variant = 0
        this.savedState = savedState
        this.item = item
        this.viewModel = viewModel
    }

    override fun invoke(clickedArg: Any?): Any? {
        val unit = ne.C_2.a
        // The analytics style name falls back to "default" when the prompt has no style or the
        // style has no name.
        var styleName = "default"
        val viewModel = this.viewModel
        val savedState = this.savedState
        val item = this.item
        when (variant) {
            0 -> {
                // When item is null, the URL passed in is null. In that case neither removal nor
                // save follows.
                if (oe.n_2.j0((savedState.value as SavedState).savedFilePaths, item?.resultUrl)) {
                    if (item != null) {
                        val url = item.resultUrl
                        if (url != null) {
                            viewModel.onAction(RemoveBookmark(url))
                        }
                    }
                } else if (item != null) {
                    val url = item.resultUrl
                    val promptDto = item.promptDTO
                    // An empty URL skips both the analytics call and the bookmark action.
                    if (url.length > 0) {
                        val style = promptDto.style
                        if (style != null) {
                            val name = style.name
                            if (name != null) {
                                styleName = name
                            }
                        }
                        AnalyticsHelper.trackResultSave("IMAGE_2_IMAGE_RESULT", styleName, null, promptDto.ratio.displayName())
                        viewModel.onAction(SaveArtBookmark(promptDto, url))
                    }
                }
                return unit
            }
            else -> {
                // In variant 1 the click argument must be a GenerateResult, or the cast throws.
                // Its URL and prompt are what get saved.
                val clicked = clickedArg as GenerateResult
                val url = clicked.resultUrl
                val promptDto = clicked.promptDTO
                // A null stored item does nothing in variant 1, even though a clicked result was
                // passed.
                if (item != null) {
                    val savedUrl = item.resultUrl
                    if (oe.n_2.j0((savedState.value as SavedState).savedFilePaths, savedUrl)) {
                        // Removal uses the stored item's URL, while saving below uses the clicked
                        // result's URL. The two may differ.
                        viewModel.onAction(RemoveBookmark(savedUrl))
                    } else if (url.length > 0) {
                        val style = promptDto.style
                        if (style != null) {
                            val name = style.name
                            if (name != null) {
                                styleName = name
                            }
                        }
                        AnalyticsHelper.trackResultSave("TXT2IMG_RESULT", styleName, null, promptDto.ratio.displayName())
                        viewModel.onAction(SaveArtBookmark(promptDto, url))
                    }
                }
                return unit
            }
        }
    }

    /**
     * Same fields as the first constructor with item first, which selects variant 1.
     */
    constructor(item: GenerateResult?, savedState: O0.S0_2<*>, viewModel: SavedViewModel) {
        variant = 1
        this.item = item
        this.savedState = savedState
        this.viewModel = viewModel
    }
}
