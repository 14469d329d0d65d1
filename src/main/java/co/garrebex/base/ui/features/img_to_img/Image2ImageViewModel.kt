/*
 * Holds image-to-image prompt state and turns screen events into new state. On creation it reads a
 * free-use limit from remote config and keeps the style provider's flow collected, storing each
 * emission in canUsePremiumStyleFree. handleAction takes one snapshot of the current state and
 * writes a copy of it for each event. The two load events narrow the provider's styles to names
 * listed in the remote config image-to-image list before storing them.
 */
package co.garrebex.base.ui.features.img_to_img

import androidx.lifecycle.viewModelScope
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.ArtType
import common.BaseViewModel
import app.remoteconfig.RemoteConfigValues
import app.camera.CrashReporter
import art.generate.ArtGenerateService
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import styles.MlStyleProvider

/**
 * The style provider is shared by the flow in init and the style loading in handleAction.
 */
class Image2ImageViewModel @Inject constructor(
    val mlStyleProvider: MlStyleProvider,
    artGenerateService: ArtGenerateService
) : BaseViewModel<ImagePromptState, Image2ImageEvents>() {

    init {
        // The remote config value is a Long and is narrowed to Int here, keeping only its low 32
        // bits.
        val maxLimit =
            RemoteConfigValues.getFirebaseRemoteConfig().getLong("premium_styles_free_use_turn")
                .toInt()


        val styleFlow = mlStyleProvider.styleFlow(maxLimit)

        // Keep the style flow collected while the view model lives. Each emitted map (style id ->
        // a free use left) is what the premium-style check reads.
        styleFlow.onEach { setState(state.value.copy(canUsePremiumStyleFree = it as Map<*, *>)) }.launchIn(viewModelScope)
    }

    /**
     * Each branch builds on prevState, so fields an event does not name keep their current values.
     */
    override fun handleAction(action: Image2ImageEvents) {
        Logger.tag("PromptGenerateViewModel")
        action.toString()
        CrashReporter.log()
        val prevState = state.value
        when (action) {
            // Only isLoading changes; the prompt, styles and error fields stay as they are.
            Reset -> {
                setState(
                    prevState.copy(isLoading = false)
                )
            }

            is UpdatePrompt -> {
                // Replaces the whole prompt and clears any error flag and message together.
                setState(
                    prevState.copy(
                        prompt = action.prompt,
                        isError = false,
                        errorMessage = null
                    )
                )
            }

            is FirstLoadResult -> {
                // Unlike FirstLoad, this replaces the prompt wholesale with the one carried by the
                // event.
                val validArtStyles = mlStyleProvider.loadStyles().filter { RemoteConfigValues.getImg2imgStyles().contains(it.name) }
                setState(
                    prevState.copy(
                        prompt = action.prompt,
                        artStyles = validArtStyles
                    )
                )
            }
            is FirstLoad -> {
                // Keeps a provider style only if its name appears in the remote config
                // image-to-image list.
                val validArtStyles = mlStyleProvider.loadStyles().filter { RemoteConfigValues.getImg2imgStyles().contains(it.name) }
                // A null or empty style name skips the lookup. A name missing from the filtered
                // list also falls back to the default: for styleName "X" with no style named "X",
                // firstOrNull gives null and the IMG_IMG default is used.
                if (action.styleName != null && action.styleName.isNotEmpty()) {
                    setState(
                        prevState.copy(
                            prompt = prevState.prompt.copy(
                                prompt = action.prompt,
                                ratio = action.ratio,
                                style = validArtStyles.firstOrNull { it.name == action.styleName } ?: mlStyleProvider.defaultStyle(ArtType.IMG_IMG),
                                inputImage = action.image,
                                inputImageRatio = action.ratio,
                                inputImageWidth = action.inputImageWidth,
                                inputImageHeight = action.inputImageHeight
                            ),
                            artStyles = validArtStyles
                        )
                    )
                } else {
                    // Both branches copy the previous prompt, so fields outside the event, such as
                    // artType, carry over.
                    setState(
                        prevState.copy(
                            prompt = prevState.prompt.copy(
                                prompt = action.prompt,
                                ratio = action.ratio,
                                style = mlStyleProvider.defaultStyle(ArtType.IMG_IMG),
                                inputImage = action.image,
                                inputImageRatio = action.ratio,
                                inputImageWidth = action.inputImageWidth,
                                inputImageHeight = action.inputImageHeight
                            ),
                            artStyles = validArtStyles
                        )
                    )
                }
            }
        }
    }

    /**
     * Built fresh on each call; the prompt starts typed as IMG_IMG with other fields at their
     * defaults.
     */
    override fun initialState(): ImagePromptState =
        ImagePromptState(
            prompt = ArtPromptDTO(
                artType = ArtType.IMG_IMG
            )
        )
}

/**
 * Every screen event extends this type, and handleAction branches on the concrete subtype.
 */
sealed class Image2ImageEvents
