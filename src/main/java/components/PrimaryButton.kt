package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import theme.AppColors

/**
 * The app's main call-to-action button: the primary gradient under a [containerColor] (transparent
 * by default, so the gradient shows), [contentColor] text, and [content] laid out in a row.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    shape: Shape = RoundedCornerShape(16),
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.White,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // A disabled button keeps its shape but fades, so it reads as not available.
    val gradient = Brush.horizontalGradient(AppColors.gradient().map { if (enabled) it else it.copy(alpha = 0.4f) })
    Button(
        onClick = onClick,
        modifier = modifier.background(gradient, shape),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor,
            disabledContentColor = contentColor.copy(alpha = 0.6f),
        ),
        border = border,
        contentPadding = contentPadding,
        content = content,
    )
}

/** [PrimaryButton] with its [content] as a compiled composable lambda (`rememberComposableLambda`). */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: ComposableLambda,
) {
    PrimaryButton(modifier = modifier, contentPadding = contentPadding, enabled = enabled, onClick = onClick) {
        // A ComposableLambda is a function of every arity; its row-scope form is called directly.
        content(this, currentComposer, 0)
    }
}
