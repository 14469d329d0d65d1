/*
 * Draws the text-to-image form in a scrolling column and routes its input to the view model or to
 * navigation. Each edit of the prompt field goes to three places: textFieldState for display,
 * hasPromptState to gate the generate button, and the view model as an UpdatePrompt. Ratio taps
 * and the generate button check premium status first: a free user on a locked item goes to the
 * paywall, and otherwise the prompt is updated or generation starts. The form reads the prompt
 * only through the prompt, styles and state holders it is given.
 */
package co.garrebex.base.ui.features.txt_to_img

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.art.ui.ratioItemContent
import app.startup.UsageQuota
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import co.garrebex.base.ui.features.img_to_img.navigateToPremium
import co.garrebex.base.ui.features.img_to_img.StyleRow

/**
 * The text-to-image form: the prompt, "surprise me" and the prompt builder, the style row and the
 * generate button.
 */
@Composable
fun TxtToImgBody(
    padding: PaddingValues,
    focusManager: FocusManager,
    isPremium: Boolean,
    scrollState: ScrollState,
    textFieldState: MutableState<Any?>,
    viewModel: PromptGenerateViewModel,
    onShowPromptBuilder: () -> Unit,
    navController: NavHostController,
    onSeeAll: (List<ArtStyle>) -> Unit,
    onStyleSelect: (ArtStyle) -> Unit,
    listState: LazyListState,
    discoverState: DiscoveryState,
    prompt: ArtPromptDTO,
    styles: List<ArtStyle>,
    isShowedAdLimit: Boolean,
    hasPromptState: MutableState<Any?>,
    showAdLimitDialog: MutableState<Any?>
) {
    // textFieldState must already hold a TextFieldValue; anything else, null included, makes this
    // cast throw.
    val textValue = textFieldState.value as TextFieldValue
    // The screen's padding is applied before the scroll and the 16 dp after it, so the inner
    // margin scrolls with the content.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Only whitespace, such as "  ", trims to empty and sets hasPromptState to false, which
        // disables the generate button.
        OutlinedTextField(
            value = textValue,
            onValueChange = { value ->
                textFieldState.value = value
                hasPromptState.value = value.text.trim().isNotEmpty()
                // The view model keeps the text and the caret, so a prompt set from elsewhere
                // (surprise me, a template) comes back with the caret where it belongs.
                viewModel.handleAction(UpdatePrompt(prompt.copy(prompt = value.text), value.selection.end))
            },
            placeholder = { Text(stringResource(R.string.txt_to_img_prompt_hint)) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp)
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = { viewModel.handleAction(TxtToImgSingleton.FIRST_INSTANCE) }) {
                Text(stringResource(R.string.txt_to_img_surprise_me))
            }
            // Focus is cleared before the builder opens, so the keyboard is not left over it.
            OutlinedButton(onClick = { focusManager.clearFocus(); onShowPromptBuilder() }) {
                Text(stringResource(R.string.txt_to_img_prompt_builder))
            }
        }
        // The selected id is null when the prompt has no style.
        StyleRow(styles, prompt.style?.id, isPremium, listState, onSeeAll, onStyleSelect)
        // The picture's ratio, in the first commit's ratio tiles; a ratio remote config locks
        // (`format_locked`) sends a free user to the paywall.
        val ratios = remember { Ratio.entries.filter { it != Ratio.R_ORIGINAL } }
        // The remembered state takes prompt.ratio only on first composition; later prompt changes
        // do not reset it here.
        val selectedRatio = remember { mutableStateOf(prompt.ratio) }
        val ratioTile = ratioItemContent(ratios, prompt.ratio, RoundedCornerShape(8.dp), isPremium, false, { ratio ->
            if (!isPremium && ratio.isPremium()) navController.navigateToPremium("TEXT_TO_IMAGE", "PREMIUM_RATIO")
            else viewModel.handleAction(UpdatePrompt(prompt.copy(ratio = ratio), null))
        }, selectedRatio)
        Text(stringResource(R.string.result_ratio))
        // The same filtered ratios list sizes the row and is handed to ratioItemContent, so each
        // index points at the same ratio in both.
        LazyRow { items(ratios.size) { index -> ratioTile(this, index) } }
        // The generate action reads textValue as captured in this composition and trims it before
        // navigating, so "  cat " generates "cat".
        Button(
            onClick = {
                focusManager.clearFocus()
                val style = prompt.style
                val lockedStyle = style != null && style.isPremium && !isPremium && !UsageQuota.isWithinLimit(style.id)
                when {
                    // A premium style blocks a free user only once UsageQuota says its id is past
                    // its limit; within the limit the checks fall through.
                    lockedStyle -> navController.navigateToPremium("TEXT_TO_IMAGE", "PREMIUM_STYLE")
                    // The ad-limit dialog is checked after the style lock, so a free user on a
                    // locked style sees the paywall rather than the dialog; a premium user skips
                    // both checks and goes straight to generation.
                    !isPremium && isShowedAdLimit -> showAdLimitDialog.value = true
                    else -> navigateToGenerate(focusManager, navController, prompt.copy(prompt = textValue.text.trim()))
                }
            },
            enabled = hasPromptState.value == true,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        ) {
            Text(stringResource(R.string.txt_to_img_generate))
        }
    }
}
