/*
 * Draws a 56 dp rounded thumbnail. It shows a small spinner while its image loads, and otherwise
 * loads the result URL with Coil. Being selected only changes the border colour, so selected and
 * unselected thumbnails have the same size.
 */
package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import model.ResultImage
import theme.AppColors

/** A small picture of one result under the pager, ringed while it is the one shown. */
@Composable
fun ResultThumbnail(image: ResultImage, isSelected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    // Unselected thumbnails still draw a transparent 2 dp border, so selecting one never shifts
    // the layout. The clip after the border keeps the picture and the tap ripple inside the
    // rounded shape.
    Box(
        Modifier
            .size(56.dp)
            .border(2.dp, if (isSelected) AppColors.primary else Color.Transparent, shape)
            .clip(shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // While loading there is no URL to show yet, so a 20 dp spinner takes the picture's place.
        if (image.loading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.primary, strokeWidth = 2.dp)
        } else {
            // Crop fills the square cell whatever the picture's own aspect ratio.
            AsyncImage(model = image.resultUrl, contentDescription = null, contentScale = ContentScale.Crop)
        }
    }
}
