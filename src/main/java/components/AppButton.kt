/*
 * Draws the app's buttons: the first overload builds a clipped, filled row with a 1 dp border,
 * whose click, ripple and disabled look come from its arguments, and hands a content colour down
 * through LocalContentColor; the second passes one centred line of text to GradientButton with the
 * caller's modifier, enabled flag and click.
 */
package components

import theme.appTypography
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * The app's button: [content] centred in a [shape] filled with [backgroundColor] and outlined in
 * [borderColor] (1 dp). A disabled button ignores taps and dims its content to half; [hasRipple]
 * false taps without the touch ripple.
 */
@Composable
fun AppButton(
    modifier: Modifier,
    contentPadding: PaddingValues,
    shape: Shape,
    borderColor: Color,
    backgroundColor: Color,
    enabled: Boolean,
    hasRipple: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered so the same interaction source lives across recompositions; clickable reports
    // presses into it and the ripple, when there is one, reads them.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before clickable so the ripple stays inside the shape, and padding comes last so
    // the padded area can be tapped too.
    Row(
        modifier =
            modifier
                .clip(shape)
                .background(backgroundColor, shape)
                .border(1.dp, borderColor, shape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = if (hasRipple) ripple() else null,
                    enabled = enabled,
                    onClick = onClick,
                ).padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A disabled button sets the text colour's alpha to 0.5, whatever alpha the colour had
        // before.
        val contentColor = if (enabled) AppColors.textPrimary else AppColors.textPrimary.copy(alpha = 0.5f)
        // Children that read LocalContentColor, such as Text or Icon with no colour of their own,
        // take the dimmed colour.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}

/** A filled button with one line of [text]. */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    GradientButton(modifier = modifier, enabled = enabled, onClick = onClick) {
        // Centred inside its own bounds in the app's buttonText style.
        Text(text, style = appTypography().buttonText, textAlign = TextAlign.Center)
    }
}
