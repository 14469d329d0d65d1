/*
 * Builds the text-to-image screen as a composable lambda for a padding-taking slot. The screen is
 * a top bar, a scrollable area and a fixed bottom bar. The scrollable area holds the prompt field,
 * direction prompts, the user's gallery and style discovery. The bottom bar holds a divider and
 * the generate button. The caller owns every MutableState; this code reads them and writes only
 * errorState, and it sends user actions to the view model. When isEnabled is true, style picks and
 * generation are skipped and the premium banner is hidden.
 */
package co.garrebex.base.ui.features.txt_to_img

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.ui.features.home.discovery.DiscoveryState
import com.facebook.appevents.ScreenTopBar
import components.GradientButton
import direction.AppDirectionImagePrompt
import gallery.UserImagesGallery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.PromptGenerateState
import styles.DiscoveryContent
import textfield.BaseTextField
import theme.AppColors
import theme.appTypography

/**
 * The result is a lambda rather than drawn UI, so the caller can hand it to a scaffold-style slot.
 * Flags such as isEnabled and isExpanded are captured as plain values, so they are current only as
 * of the last recomposition that rebuilt this lambda.
 */
fun TxtToImgScreenContent(
    focusManager: FocusManager,
    isEnabled: Boolean,
    scrollState: ScrollState,
    promptState: MutableState<String>,
    viewModel: PromptGenerateViewModel,
    onGenerate: () -> Unit,
    uiState: PromptGenerateState,
    callbacks: (String) -> Unit,
    lazyListState: LazyListState,
    discoveryState: DiscoveryState,
    artPrompt: ArtPromptDTO?,
    coroutineScope: CoroutineScope,
    negativePromptState: MutableState<String>,
    isExpanded: Boolean,
    isPremiumState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    showBanner: Boolean,
): @Composable (PaddingValues) -> Unit = {
    val secondaryBtnStyle = appTypography().button.copy(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            // tapping outside the inputs hides the keyboard
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
    ) {
        ScreenTopBar(null, isEnabled)
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // weight(1f, fill = false) lets this area grow only to its content height, capped by
            // the space left, so the bottom button column stays visible. imePadding comes before
            // verticalScroll, so the scroll viewport shrinks while the keyboard is open.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false).imePadding().verticalScroll(scrollState, true),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The prompt field is bound to promptState. Its trailing action clears focus
                // first, closing the keyboard, and then calls onGenerate.
                BaseTextField(
                    stringResource(R.string.txt_to_img_try_this),
                    true,
                    true,
                    promptState,
                    viewModel,
                ) {
                    focusManager.clearFocus()
                    onGenerate.invoke()
                }
                // The same isEnabled flag is passed here as isGenerating.
                AppDirectionImagePrompt(
                    uiState = uiState,
                    isGenerating = isEnabled,
                    viewModel = viewModel,
                    callbacks = callbacks,
                    lazyListState = lazyListState
                )
                UserImagesGallery(uiState, isEnabled, viewModel)
                DiscoveryContent(
                    promptState = discoveryState,
                    isGenerating = isEnabled,
                    onStyleClick = { style, _ ->
                        if (!isEnabled) {
                            // A style is applied only while isEnabled is false, and the list then
                            // animates back to the top so the updated prompt is in view.
                            // animateScrollTo suspends, so it runs in the caller's coroutineScope
                            // rather than inside the click handler.
                            viewModel.applyStyle(uiState, artPrompt, style)
                            coroutineScope.launch { scrollState.animateScrollTo(0) }
                        }
                    }
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // A 1 dp line of white at 10% alpha divides the scrolling content from the fixed
                // button area.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.White.copy(alpha = 0.1f))
                )
                // Premium users get a primary-colored button and everyone else gets gray. Each
                // list repeats one color, so the gradient renders flat.
                GradientButton(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                    contentPadding = PaddingValues(16.dp),
                    isPremium = isPremiumState.value,
                    colors =
                        if (isPremiumState.value) {
                            listOf(AppColors.primary, AppColors.primary)
                        } else {
                            listOf(Color.Gray, Color.Gray)
                        },
                    onClick = {
                        focusManager.clearFocus()
                        if (!isEnabled) {
                            // Focus is cleared on every tap, even when generation is skipped. The
                            // negative prompt is read at tap time, and any error text from onError
                            // lands in errorState for the caller to display.
                            viewModel.generate(
                                uiState = uiState,
                                artPrompt = artPrompt,
                                negativePrompt = negativePromptState.value,
                                isExpanded = isExpanded,
                                onError = { errorState.value = it },
                            )
                        }
                    },
                ) {
                    // The banner shows only when showBanner is true and isEnabled is false. For
                    // example, showBanner true with isEnabled true keeps it hidden, and the text
                    // animates in or out as either flag changes.
                    AnimatedVisibility(
                        visible = showBanner && !isEnabled,
                    ) {
                        Text(
                            text = stringResource(R.string.txt_to_img_premium_free_banner),
                            style = secondaryBtnStyle,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
