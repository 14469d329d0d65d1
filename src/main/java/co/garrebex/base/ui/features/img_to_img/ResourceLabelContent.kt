/*
 * Draws a row with an icon and the generate label. The icon depends on busy, disabled and
 * premium-gate state, and selection sets the colour of both icon and text.
 */
package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.R
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.art.ui.SpacerWidth
import icons.AppIcon
import icons.AppIcons
import icons.GlyphIcon
import icons.IconSpec
import theme.AppPalette
import theme.ThemeColors

/**
 * ResourceLabelContent composable
 */
@Composable
fun ResourceLabelContent(
    isBusy: Boolean,
    isDisabled: Boolean,
    isSelected: Boolean,
    textStyle: TextStyle,
    premiumState: State<ImagePromptState>
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // When busy or disabled the Premium icon is shown. Otherwise the premium gate picks the
        // glyph icon, and Free is shown when the gate is false.
        val icon: IconSpec = if (!isBusy && !isDisabled) {
            if (isPremiumGate(premiumState)) GlyphIcon(62753, 0) else AppIcons.Free
        } else {
            AppIcons.Premium
        }
        // Selected uses the enabled colour; otherwise content at 40% alpha.
        AppIcon(
            icon = icon,
            tint = if (isSelected) ThemeColors.Enabled else AppPalette.content.copy(alpha = 0.4f)
        )
        SpacerWidth(8.dp)
        // Uses the same colour rule as the icon and fixes the size at 16sp, overriding the passed
        // style.
        Text(
            text = stringResource(R.string.generate_label),
            style = textStyle.copy(
                color = if (isSelected) ThemeColors.Enabled else AppPalette.content.copy(alpha = 0.4f),
                fontSize = 16.sp
            )
        )
    }
}
