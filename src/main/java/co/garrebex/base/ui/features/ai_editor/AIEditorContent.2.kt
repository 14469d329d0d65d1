package co.garrebex.base.ui.features.ai_editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import co.garrebex.base.R
import co.garrebex.base.ui.features.face_swap.builder.FaceMapping
import com.facebook.appevents.o_2

@Composable
private fun AIEditorContent(toolType: Int, toolState: MutableState<Any?>) {
    // In mode 1, mode 0 is shown inside a dialog. Mode 0 shows a progress placeholder, and mode 3
    // shows store content. Other values render nothing.
    when (toolType) {
        1 -> {
            Dialog(
                onDismissRequest = remember { {} },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            ) {
                AIEditorContent(0, toolState)
            }
        }

        0 -> {
            // Modes 0 and 1 require toolState to hold an AIEditorToolType, otherwise the cast
            // throws.
            val toolType = toolState.value as AIEditorToolType
            // The label depends on enum ordinals, so reordering AIEditorToolType constants changes
            // it. Ordinals above 3 throw.
            val textResId = when (toolType.ordinal) {
                3 -> R.string.inpainting
                0 -> R.string.processing
                2 -> R.string.restore
                1 -> R.string.upscale
                else -> throw ActionException(0, 0)
            }
            GeneratingPlaceholder(
                text = stringResource(textResId),
                modifier = Modifier
                    .height(206.dp)
                    .background(AppSpacing.color, RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp)),
            )
        }
        3 -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Mode 3 requires toolState to hold a StorekitState.
                val providerProducts = toolState.value as StorekitState
                o_2.a(null, providerProducts.isPremium)
            }
        }
    }
}

/**
 * Replaces whatever toolState held with the template face id.
 */
private fun updateToolState(toolState: MutableState<Any?>, faceMapping: FaceMapping) {
    val templateFace = faceMapping.templateFace.id
    toolState.value = templateFace
}
