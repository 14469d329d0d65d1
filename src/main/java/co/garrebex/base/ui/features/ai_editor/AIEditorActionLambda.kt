/*
 * Turns a picked output size into an upscale or restore request for the editor view model: kind 0
 * upscales and any other value restores. Each call logs an analytics event. Once the image's
 * intrinsic size is known, it hands the view model an action with two callbacks: one opens the
 * subscription screen and one reports the outcome through the two shared MutableStates.
 */
package co.garrebex.base.ui.features.ai_editor

import analytics.AnalyticsManager
import android.content.Context
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import events.AnalyticsEvent
import image.ImageSize
import request.ImageRequestState

class AIEditorActionLambda(
    val state: ImageRequestState,
    val viewModel: AIEditorViewModel,
    val hasPremium: Boolean,
    val context: Context,
    val navigator: NavController,
    val onSuccess: MutableState<Any?>,
    val onFailure: MutableState<Any?>,
    val kind: Int
) : (ImageSize) -> Unit {
    /**
     * The analytics event is logged before the size check, so a tap while the size is still
     * Unspecified is counted but sends no request.
     */
    override fun invoke(type: ImageSize) {
        when (kind) {
            0 -> {
                val resolution = type.label.lowercase()
                AnalyticsManager.trackEvent(
                    AnalyticsEvent("editor_upscale", mutableMapOf("resolution" to resolution))
                )

                val size = state.intrinsicSize
                if (size != androidx.compose.ui.geometry.Size.Unspecified) {
                    // toInt truncates, so an intrinsic size of 1024.7 x 768.9 becomes 1024 x 768.
                    val imageSize = Size(size.width.toInt(), size.height.toInt())
                    // The view model calls this instead of running the edit when a non-premium
                    // user asks for R4K or has reached the usage limit.
                    val onDone: () -> Unit = { navigator.navigate("subscription_screen") }
                    // Exactly one of the two states receives the chosen size, so observers can
                    // tell which request finished and how.
                    val onResult: (Boolean) -> Unit = { success ->
                        if (success) onSuccess.value = type else onFailure.value = type
                    }
                    viewModel.onAction(UpscaleAction(hasPremium, type, imageSize, context, onDone, onResult))
                }
            }

            else -> {
                val resolution = type.label.lowercase()
                AnalyticsManager.trackEvent(
                    AnalyticsEvent("editor_restore", mutableMapOf("resolution" to resolution))
                )

                val size = state.intrinsicSize
                if (size != androidx.compose.ui.geometry.Size.Unspecified) {
                    val imageSize = Size(size.width.toInt(), size.height.toInt())
                    val onDone: () -> Unit = { navigator.navigate("subscription_screen") }
                    val onResult: (Boolean) -> Unit = { success ->
                        if (success) onSuccess.value = type else onFailure.value = type
                    }
                    viewModel.onAction(RestoreAction(hasPremium, type, imageSize, context, onDone, onResult))
                }
            }
        }
    }
}
