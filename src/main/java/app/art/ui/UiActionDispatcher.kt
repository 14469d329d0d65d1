/*
 * Implements one single-argument function object whose behaviour is picked by the branch number
 * given at construction, so one class can serve as many different UI callbacks. Each branch casts
 * arg1 and arg2 to the values it captured, and casts the invoked value to the callback's parameter
 * type. A mismatched type throws ClassCastException. Branches either update Compose state, hand an
 * action to a view model, or navigate by serializing an argument object into a route query
 * parameter. Every numbered branch returns Unit, while any unmatched number falls to the lifecycle
 * branch, which returns the DisposableEffectResult from onDispose.
 */
package app.art.ui

import android.net.Uri
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import analytics.AnalyticsManager
import analytics.event.AnalyticsEvent
import app.premium.screen.GalleryArg
import app.startup.StartupFlows
import app.ui.screens.CropArgument
import art.generate.GenerateResult
import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.Similarity
import co.garrebex.base.data.galberio.UserFace
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderArg
import co.garrebex.base.ui.features.face_swap.builder.GalbeRioBuilderViewModel
import co.garrebex.base.ui.features.face_swap.builder.UpdateMapping
import co.garrebex.base.ui.features.face_swap.builder.navigateToResult
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.UpdatePrompt
import debug.DebugLog
import editor.AIEditorToolType
import galberio.GalbeRioRequest
import logging.Logger

/**
 * Shared lambda body: [branch] selects the behaviour, [arg1] and [arg2] are its captured values.
 * Branches 0, 2, 3, 12, 15, 16, 18 and the last are built; the others are in
 * UiActionDispatcherUnbuilt.kt, out of the build (README).
 */
class UiActionDispatcher(
    @JvmField val branch: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (branch) {
            0 -> {
                val keyboardController = arg1 as SoftwareKeyboardController?
                val focusManager = arg2 as FocusManager
                value as KeyboardActionScope
                // The controller may be null, in which case only focus is cleared. An exception
                // from clearFocus is printed and swallowed so the keyboard action still completes.
                keyboardController?.hide()
                try {
                    focusManager.clearFocus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }

            2 -> {
                val navController = arg1 as NavController
                val arg = arg2 as GalleryArg?
                val galbeRioRequest = value as GalbeRioRequest
                val faceUri = galbeRioRequest.uri.toString()
                // With a null gallery argument, style, prompt and template all become null, and
                // the crop screen receives only the face URI.
                val style = arg?.style
                val prompt = arg?.prompt
                val artPrompt = arg?.promptTemplate
                val argument = CropArgument(faceUri, style, prompt, artPrompt)
                // The options lambda (NavOptionsLambda 1) exists nowhere, so the crop screen opens
                // with the default options.
                val option: NavOptions? = null
                // The argument is serialized to a string and then URI-encoded so its characters
                // cannot break the query string. The receiving screen must decode it with the same
                // serializer.
                val route = "image_crop_screen?parametersArg=" + Uri.encode(
                    StartupFlows.flow.encodeToString(
                        CropArgument.serializer(),
                        argument
                    )
                )
                Logger.tag("DataPassNavigation")
                DebugLog.debug()
                navController.navigate(route, option)
                Unit
            }

            3 -> {
                val result = arg1 as GenerateResult?
                val navController = arg2 as NavController
                // The face-swap result's edit button opens the editor without a tool.
                val tool = value as AIEditorToolType?
                val url =
                    result?.resultUrl ?: return Unit
                // A null tool is passed through unchanged.
                val arg = AIEditorArg(url, tool)
                val route = "ai_editor_screen?parametersArg=" + Uri.encode(
                    StartupFlows.flow.encodeToString(
                        AIEditorArg.serializer(),
                        arg
                    )
                )
                Logger.tag("DataPassNavigation")
                DebugLog.debug()
                navController.navigate(route, null)
                Unit
            }

            12 -> {
                val isValueChanged = arg1 as MutableState<Boolean>
                val sliderValue = arg2 as MutableState<Float>
                val newValue = value as Float
                // The changed flag is set before the new value, and this branch only ever sets it
                // to true, never back to false.
                isValueChanged.value = true
                sliderValue.value = newValue
                Unit
            }

            15 -> {
                val navController = arg1 as NavController
                val builderArg = arg2 as GalbeRioBuilderArg
                val artPromptDTO = value as ArtPromptDTO
                // Route building is left to navigateToResult, which receives the builder argument
                // and the chosen prompt unchanged.
                navigateToResult(
                    navController,
                    builderArg,
                    artPromptDTO
                )
                Unit
            }

            16 -> {
                val viewModel = arg1 as GalbeRioBuilderViewModel
                val selectedPromptId = arg2 as State<*>
                val selectedImage = value as UserFace

                // The state value must be a Number. Only a positive id records a mapping: 0 or -1
                // is ignored, while 7 maps prompt 7 to the tapped face's image file.
                if ((selectedPromptId.value as Number).toLong() > 0L) {
                    val promptId = (selectedPromptId.value as Number).toLong()
                    val imageFile = selectedImage.imageFile
                    viewModel.handleAction(UpdateMapping(promptId, imageFile))
                }

                Unit
            }

            18 -> {
                val image2ImageViewModel = arg1 as Image2ImageViewModel
                val artPrompt = arg2 as ArtPromptDTO
                val similarity = value as Similarity
                // The analytics event is logged before the prompt update, with the similarity's
                // name as its only parameter.
                AnalyticsManager.logEvent(
                    AnalyticsEvent(
                        "select_similarity",
                        linkedMapOf("similarity" to similarity.name)
                    )
                )
                val updatedPrompt =
                    artPrompt.copy(similarity = similarity)
                image2ImageViewModel.handleAction(UpdatePrompt(updatedPrompt))
                Unit
            }

            // Every branch in UiActionDispatcherUnbuilt.kt ends up here in the build.
            else -> {
                val navController = arg1 as NavController
                val lifecycleOwner = arg2 as LifecycleOwner
                val scope = value as DisposableEffectScope

                // Binds the navigation controller to the given lifecycle owner when the effect
                // starts.
                navController.setLifecycleOwner(lifecycleOwner)
                // The dispose callback does nothing, so leaving the composition does not undo the
                // lifecycle binding. The returned DisposableEffectResult is this branch's result.
                scope.onDispose { }
            }
        }
    }
}
