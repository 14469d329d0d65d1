package components

import O0.call
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The spacers and the button the decompiled dialogs call, with the composer passed by hand. Bit 0
 * of `defaults` leaves a spacer's size at its default.
 */
@Suppress("UNUSED_PARAMETER")
object CommonComponents {
    @JvmStatic
    fun verticalSpacer(height: Float, composer: Composer, changed: Int, defaults: Int) =
        app.art.ui.VerticalSpacer(height, composer, changed, defaults)

    @JvmStatic
    fun horizontalSpacer(width: Float, composer: Composer, changed: Int, defaults: Int) {
        composer.call { if (defaults and 1 != 0) HorizontalSpacer() else HorizontalSpacer(width.dp) }
    }

    /**
     * A button of [shape] filled with [containerColor] and outlined in [borderColor] (the dialogs
     * pass a transparent one for the filled button); [content] draws its label.
     */
    @JvmStatic
    fun actionButton(
        modifier: Modifier,
        contentPadding: Any?,
        shape: Shape,
        containerColor: Color,
        borderColor: Color,
        loading: Boolean,
        enabled: Boolean,
        interactionSource: Any?,
        onClick: Function0<*>,
        content: @Composable RowScope.() -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.call {
            Button(
                onClick = { onClick() },
                modifier = modifier,
                enabled = enabled,
                shape = shape,
                colors = ButtonDefaults.buttonColors(containerColor = containerColor),
                border = BorderStroke(1.dp, borderColor),
                content = content,
            )
        }
    }
}
