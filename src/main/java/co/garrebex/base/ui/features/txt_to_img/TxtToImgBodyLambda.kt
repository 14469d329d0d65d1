/*
 * Draws the text-to-image screen's body as the content lambda of the screen frame, which calls it
 * with the padding, the composer and the change flags. On each call it reads the current art-style
 * list from the prompt state and builds a style-select handler. That handler is tied to the sheet
 * state carried by the "See all" action, so onSeeAll must be a SheetShowLambda. It then composes
 * TxtToImgBody through the passed composer with the values the constructor holds.
 */
package co.garrebex.base.ui.features.txt_to_img

import O0.call
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import app.art.promptresult.PromptStyleSelectHandler
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.img_to_img.SheetShowLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The body of the text-to-image screen as the screen frame's content lambda (it gets the frame's
 * padding): draws [TxtToImgBody] with what the screen collected.
 */
class TxtToImgBodyLambda(
    private val focusManager: FocusManager,
    private val isPremium: Boolean,
    private val scrollState: ScrollState,
    private val textFieldState: MutableState<Any?>,
    private val viewModel: PromptGenerateViewModel,
    private val onShowPromptBuilder: Function0<Any?>,
    private val navController: NavHostController,
    private val onSeeAll: Function1<Any?, Any?>,
    private val listState: LazyListState,
    private val discoverState: DiscoveryState,
    private val prompt: ArtPromptDTO,
    private val coroutineScope: CoroutineScope,
    private val promptState: State<*>,
    private val isShowedAdLimit: Boolean,
    private val hasPromptState: MutableState<Any?>,
    private val showAdLimitDialog: MutableState<Any?>,
    private val isRemoveAds: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The padding argument must be a PaddingValues and the composer a Composer; either cast throws
     * otherwise.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        // promptState must hold a PromptState at this point. The list is read on every call, so a
        // recomposition after the state changes shows the current styles.
        val styles: List<ArtStyle> = (promptState.value as PromptState).listArtStyle
        // A style tapped in the row goes through the style sheet's first-commit handler (the premium
        // gate, then the prompt's style); it hides the sheet "See all" opens, which onSeeAll holds.
        val onStyleSelect = PromptStyleSelectHandler(coroutineScope, isPremium, promptState, viewModel, navController, (onSeeAll as SheetShowLambda).sheetState)
        (composer as Composer).call {
            // Each callback passed here is a fresh lambda that forwards to the held function.
            // Style taps reach the handler built above rather than the view model directly.
            TxtToImgBody(
                padding = padding as PaddingValues,
                focusManager = focusManager,
                isPremium = isPremium,
                scrollState = scrollState,
                textFieldState = textFieldState,
                viewModel = viewModel,
                onShowPromptBuilder = { onShowPromptBuilder() },
                navController = navController,
                onSeeAll = { onSeeAll(it) },
                onStyleSelect = { onStyleSelect(it) },
                listState = listState,
                discoverState = discoverState,
                prompt = prompt,
                styles = styles,
                isShowedAdLimit = isShowedAdLimit,
                hasPromptState = hasPromptState,
                showAdLimitDialog = showAdLimitDialog
            )
        }
        // Unit is the Function3 result the frame expects from a content lambda.
        return Unit
    }
}
