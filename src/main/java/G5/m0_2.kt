package G5

import O0.call
import O0.content
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.AppModalBottomSheet

/** App composable helpers under their shrunk name, in the form the decompiled screens call them. */
object m0_2 {
    /**
     * [AppModalBottomSheet] with [content] (a compiled composable lambda without parameters).
     * [shape], the three colors, [gestures] and [onDismiss] are the sheet's defaulted parameters
     * and are not used.
     */
    @JvmStatic
    fun h(
        modifier: Modifier?,
        sheetState: ModalBottomSheetState,
        shape: Any?,
        isFullScreen: Boolean,
        backgroundColor: Long,
        contentColor: Long,
        scrimColor: Long,
        gestures: Boolean,
        dismissOnOutsideClick: Boolean,
        onDismiss: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        composer.call {
            AppModalBottomSheet(
                sheetState = sheetState,
                modifier = modifier ?: Modifier,
                isFullScreen = isFullScreen,
                dismissOnOutsideClick = dismissOnOutsideClick
            ) {
                currentComposer.content(content)
            }
        }
    }

    /** A horizontal gap of [width] dp. */
    @JvmStatic
    fun s(width: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.call { Spacer(Modifier.width(width.dp)) }
    }
}
