/*
 * Draws one row: a lock or unlock icon, an 8 dp gap and a label. The icon shows locked only when
 * both event and modifier are false. When enabled is false, the icon and the text are both dimmed
 * to the text color at 40% alpha.
 */
package co.garrebex.base.ui.features.result.face_swap

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import components.HorizontalSpacer
import art.generate.GenerateResult
import icons.AppIcons
import theme.AppColors
import theme.ContentColor
import theme.appTypography

@Composable
fun FaceSelectionContent(
    event: Boolean,
    modifier: Boolean,
    states: List<GenerateResult>,
    enabled: Boolean,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppIcons.Icon(
            icon = if (!event && !modifier) AppIcons.Locked else AppIcons.Unlocked,
            tint = if (enabled) ContentColor else AppColors.textColor.copy(alpha = 0.4f),
        )
        HorizontalSpacer(8.dp)

        Text(
            text = if (states.count { it.loading } > 0) {
                stringResource(R.string.mag_subtab_template)
            } else {
                stringResource(R.string.d_break_1_divider)
            },
            style = appTypography().buttonText.copy(
                color = if (enabled) ContentColor else AppColors.textColor.copy(alpha = 0.4f),
            ),
        )
    }
}
