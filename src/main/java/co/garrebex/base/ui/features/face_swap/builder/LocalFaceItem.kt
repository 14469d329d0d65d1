/*
 * Draws one saved user face as a round, tappable image inside a lazy list. A face is selected when
 * its `imageFile` path equals `selectedImagePath` exactly. The same path is also wrapped in a
 * `File` and passed as the image model. `Content` is a member extension on `LazyItemScope`. A
 * caller therefore needs both a `LocalFaceItem` instance and an item scope in context to call it,
 * and must pass an index within `userFaces`.
 */
package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.LazyItemScope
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

class LocalFaceItem(
    val userFaces: List<UserFace>,
    val selectedImagePath: String,
    val onFaceSelected: (UserFace) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val face = userFaces[index]
        // Comparison is by plain string equality, so two paths to the same file written
        // differently will not both match.
        val isSelected = face.imageFile == selectedImagePath
        val file = File(face.imageFile)
        // The 2.5 dp ring has no padding inside it, so the selection border draws over the image's
        // own edge.
        AsyncImage(
            modifier = Modifier
                .size(56.dp)
                .border(
                    width = 2.5.dp,
                    color = if (isSelected) Primary else Color.Transparent,
                    shape = CircleShape
                )
                .clip(CircleShape)
                .clickableItem { onFaceSelected(face) },
            model = file,
            contentDescription = "local face",
            contentScale = ContentScale.Crop
        )
    }
}
