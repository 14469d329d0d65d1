/*
 * Draws a square caption card for a row: an icon above a caption, centred on a rounded card
 * background. Weight 1 gives every such card in the row an equal share of the width, and aspect
 * ratio 1 makes its height match that width.
 */
package co.garrebex.base.ui.features.face_swap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.internal.measurement.h2_2
import icons.AssetIcon
import icons.IconAsset
import theme.AppColors
import theme.appTypography

@Composable
fun RowScope.ImageCaption(icon: IconAsset, caption: String, onClick: () -> Unit) {
    // The int is a percentage of the card's size, so the corners scale with it. The same shape is
    // used for the background and the clip so that content stays inside the corners.
    val shape = RoundedCornerShape(16)
    Column(
        modifier = h2_2.g(
            3,
            { onClick() },
            Modifier
                .weight(1f)
                .aspectRatio(1f)
                .background(AppColors.cardBackground, shape)
                .clip(shape),
            false,
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and the caption share the 0.5 alpha, so both read as secondary text.
        AssetIcon(icon, size = 32, tint = AppColors.textPrimary.copy(alpha = 0.5f))
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = caption,
            style = appTypography().caption.copy(
                color = AppColors.textPrimary.copy(alpha = 0.5f),
                fontSize = 13.sp,
            ),
        )
    }
}
