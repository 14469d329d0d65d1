package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import components.AsyncImage
import components.clickableItem
import java.io.File
import theme.Primary

/** The user face mapped to a template face, in a ring while selected. */
@Composable
fun UserFaceItem(face: FaceMapping, isSelected: Boolean, onClick: () -> Unit) {
    AsyncImage(
        modifier = Modifier
            .size(56.dp)
            .border(2.5.dp, if (isSelected) Primary else Color.Transparent, CircleShape)
            .clip(CircleShape)
            .clickableItem(onClick),
        model = face.userFaceUrl?.let { File(it) },
        contentDescription = "user face",
        contentScale = ContentScale.Crop,
    )
}

/**
 * A face found in the template: the user face mapped to it when there is one, else the template's
 * own face; in a ring while selected.
 */
@Composable
fun TemplateFaceItem(face: FaceMapping, isSelected: Boolean, onClick: () -> Unit) {
    val modifier = Modifier
        .size(56.dp)
        .border(2.5.dp, if (isSelected) Primary else Color.Transparent, CircleShape)
        .clip(CircleShape)
        .clickableItem(onClick)
    val userFace = face.userFaceUrl
    if (!userFace.isNullOrEmpty()) {
        AsyncImage(modifier = modifier, model = File(userFace), contentDescription = "mapped face", contentScale = ContentScale.Crop)
    } else {
        val bitmap = remember(face.templateFace) { face.templateFace.image.asImageBitmap() }
        Image(bitmap, contentDescription = "template face", modifier = modifier, contentScale = ContentScale.Crop)
    }
}
