/*
 * Animates a lazy list to the first face whose template id matches the selection. Ids of zero or
 * below and ids not in the list leave the scroll position unchanged.
 */
package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToSelectedFace(
    faces: List<FaceMapping>,
    selectedFaceId: Long,
    listState: LazyListState
) {
    if (selectedFaceId > 0L) {
        val targetIndex = faces.indexOfFirst { it.templateFace.id == selectedFaceId }
        if (targetIndex >= 0) {
            listState.animateScrollToItem(targetIndex)
        }
    }
}
