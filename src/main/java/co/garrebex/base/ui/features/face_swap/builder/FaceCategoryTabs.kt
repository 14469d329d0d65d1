package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The template's faces on the result screen ([TemplateFacesRow]); [onSelected] gets the id of the
 * tapped template face and its mapping.
 */
@Composable
fun FaceCategoryTabs(
    modifier: Modifier,
    faces: List<FaceCategory>,
    selectedFaceId: Long,
    onSelected: (Long, FaceCategory) -> Unit,
) {
    TemplateFacesRow(modifier, faces, selectedFaceId) { _, face -> onSelected(face.faceId, face) }
}
