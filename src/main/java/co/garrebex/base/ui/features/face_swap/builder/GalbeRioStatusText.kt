/*
 * Shows a status icon next to the face-ready label. The icon choice and the colour are set
 * independently: the active icon appears when `isActive` or `isLocked` is true. Only
 * `isHighlighted` switches the icon and the text between the accent colour and 40 % text colour.
 * The label string stays the same in every state.
 */
package co.garrebex.base.ui.features.face_swap.builder

import co.garrebex.base.R
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import components.SpacerWidth
import icons.AppIcon
import icons.IconActive
import icons.IconInactive
import theme.Accent
import theme.AppColors
import theme.AppTypography

@Composable
fun GalbeRioStatusText(isActive: Boolean, isLocked: Boolean, isHighlighted: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppIcon(
            icon = if (isActive || isLocked) IconActive else IconInactive,
            tint = if (isHighlighted) Accent else AppColors.text.copy(
                alpha = 0.4f
            )
        )
        // The 8-unit gap separates the icon from the label inside the vertically centred row.
        SpacerWidth(8f)
        Text(
            text = stringResource(R.string.face_swap_face_ready),
            style = AppTypography.body.copy(
                color = if (isHighlighted) Accent else AppColors.text.copy(alpha = 0.4f),
                fontSize = 16.sp
            )
        )
    }
}
