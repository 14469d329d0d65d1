/*
 * Draws one saved user face as a tappable 56dp circular thumbnail loaded from its local file. It
 * shows a ring in the primary colour while the face is selected.
 */
package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import co.garrebex.base.data.galberio.UserFace
import components.AsyncImage
import components.clickableItem
import java.io.File
import theme.Primary

/** A saved user face, in a ring while selected. */
@Composable
fun UserFaceItem(face: UserFace, isSelected: Boolean, onClick: () -> Unit) {
    // The border stays in the chain even when not selected, where it is transparent, so selecting
    // a face only changes the ring's colour. Clipping comes before clickableItem, so the tap area
    // follows the circle.
    AsyncImage(
        modifier = Modifier
            .size(56.dp)
            .border(2.5.dp, if (isSelected) Primary else Color.Transparent, CircleShape)
            .clip(CircleShape)
            .clickableItem(onClick),
        model = File(face.userFaceUrl),
        contentDescription = "user face",
        contentScale = ContentScale.Crop,
    )
}
