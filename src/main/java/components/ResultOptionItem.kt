/*
 * Draws a download tile: a download icon over the option's name, on a rounded surface background.
 * Until a result exists, the tile is faded and ignores taps. The crown marks a single option, and
 * only for a user who is not pro.
 */
package components

import app.art.ui.AssetImage
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import options.ResultOption
import theme.AppColors
import theme.appTypography

/**
 * One download choice under a result (its resolution). Usable once there is a picture; the
 * premium resolution shows a crown to a free user.
 */
@Composable
fun ResultOptionItem(
    modifier: Modifier,
    option: ResultOption,
    isPro: Boolean,
    isEditable: Boolean,
    hasResult: Boolean,
    onClick: (ResultOption) -> Unit,
) {
    // Alpha comes before background, so the surface fades along with the content. Clickable comes
    // before padding, so the 8 dp padding is still part of the tap area.
    Column(
        modifier
            .alpha(if (hasResult) 1f else 0.4f)
            .background(AppColors.surface, RoundedCornerShape(12.dp))
            .clickable(enabled = hasResult) { onClick(option) }
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Outlined.Download, contentDescription = null, tint = AppColors.textPrimary)
        Text(option.name, style = appTypography().label)
        // A pro user sees no crown on any option; a free user sees it only on WHD.
        if (!isPro && option == ResultOption.WHD) {
            // The 14 dp size keeps the crown small under the label.
            AssetImage("images/ic_king.png", Modifier.size(14.dp))
        }
    }
}
