/*
 * Loads a template picture by URL with Coil and makes it a rounded, tappable tile; the caller's
 * modifier sets its size, or else it fills the width at a 3:4 width-to-height shape.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import co.garrebex.base.data.galberio.GalbeRioStyle
import coil.compose.AsyncImage

/** The picture of a face-swap template (its thumbnail, or the image itself for an upload). */
@Composable
fun StyleItem(
    style: GalbeRioStyle,
    modifier: Modifier = Modifier.fillMaxWidth().aspectRatio(0.75f),
    onClick: () -> Unit,
) {
    // An empty thumbnail URL falls back to the full image; clip comes before clickable so the tap
    // ripple stays inside the rounded corners.
    AsyncImage(
        model = style.thumbnailUrl.ifEmpty { style.imageUrl },
        contentDescription = style.name,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .clip(RoundedCornerShape(12))
            .clickable(onClick = onClick),
    )
}
