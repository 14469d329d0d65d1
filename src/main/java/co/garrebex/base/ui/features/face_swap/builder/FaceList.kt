/*
 * Lays out the user's saved faces in a horizontal lazy row, with 8dp padding and gaps. Only
 * UserFace entries of the given list are shown.
 */
package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.garrebex.base.data.galberio.UserFace

/**
 * The user's saved faces ([LocalFaceItem]); the one whose file is [selectedFace] is ringed.
 * [onSelected] gets the tapped [UserFace].
 */
@Composable
fun FaceList(
    modifier: Modifier,
    faces: List<Any>,
    selectedFace: String?,
    onSelected: (Any) -> Unit,
) {
    // Other entries are dropped here, so the row's count and indexes come from userFaces, not from
    // faces.
    val userFaces = faces.filterIsInstance<UserFace>()
    // LocalFaceItem gets the filtered list, and its taps are passed to onSelected as they are.
    val items = LocalFaceItem(userFaces, selectedFace.orEmpty()) { face -> onSelected(face) }
    LazyRow(
        modifier,
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Indexes run from 0 up to userFaces.size - 1, which matches the list LocalFaceItem was
        // given.
        items(userFaces.size) { index -> with(items) { Content(index) } }
    }
}
