/*
 * Supplies the per-index content of a lazy list of art-type chips. Each call reads templates at
 * that index and draws a rounded pill, filled with the primary color when that entry equals the
 * selected artType and only outlined otherwise. Tapping it passes the entry to onSelect, and the
 * label comes from a string resource per art type.
 */
package co.garrebex.base.ui.features.home.discovery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import co.garrebex.base.data.ArtType
import theme.AppSpacing
import theme.AppTheme

/**
 * The highlight follows only the artType argument, so the caller must rebuild this lambda with the
 * new selection after onSelect for the filled chip to move; an index past the end of templates
 * throws.
 */
internal fun artTypeChipLambda(
    templates: List<ArtType>,
    artType: ArtType,
    onSelect: (ArtType) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = templates[index]
    Box(
        modifier = Modifier
            .background(
                if (artType == item) AppSpacing.primaryColor()
                else Color.Transparent, shape = RoundedCornerShape(100)
            )
            .border(1.5.dp, if (artType == item) Color.Transparent else AppSpacing.primaryColor().copy(alpha = 0.2f), RoundedCornerShape(100))
            .clip(RoundedCornerShape(100))
            .clickable(
                onClick = { onSelect(item) }
            )
            .padding(10.dp)
    ) {
        // Any art type other than these three gets an empty label, so its chip is still drawn and
        // clickable.
        val text = when (item) {
            ArtType.IMG_IMG -> stringResource(R.string.image_to_image)
            ArtType.TXT_IMG -> stringResource(R.string.text_to_image)
            ArtType.FACE_SWAP -> stringResource(R.string.face_swap)
            else -> ""
        }
        Text(
            text, style = AppTheme.getTypography().body3.copy(
                color = if (artType == item) AppSpacing.onPrimaryColor() else AppSpacing.primaryColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        )
    }
}
