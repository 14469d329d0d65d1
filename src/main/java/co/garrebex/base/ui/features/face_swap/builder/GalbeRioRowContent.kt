/*
 * Builds a horizontal strip of template faces for a lazy list, each with the user's chosen face
 * shown as a badge. `GalbeRioRowContent` is itself a `(LazyListScope) -> Unit`, so an instance can
 * be passed straight as a lazy list's content. It adds one item per `FaceMapping`. An item counts
 * as selected when its template face id equals `selectedFaceId`. Selection changes the ring
 * colours and padding and adds a triangle marker underneath.
 */
package co.garrebex.base.ui.features.face_swap.builder

import co.garrebex.base.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.AsyncImage
import components.clickableItem
import icons.AppIcon
import icons.IconFacePlaceholder
import theme.AppColors
import theme.Primary

class GalbeRioRowContent(
    val faces: List<FaceMapping>,
    val selectedFaceId: Long,
    val itemContent: (index: Int, faceMapping: FaceMapping) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Items are keyed only by position, so reordering `faces` recomposes by index. Tapping either
     * the template image or the badge calls `itemContent` with the same index and mapping.
     */
    override fun invoke(listScope: LazyListScope) {
        listScope.items(faces.size) { index ->
            val faceMapping = faces[index]
            // If several mappings share the selected id, each of them is drawn as selected.
            val isSelected = faceMapping.templateFace.id == selectedFaceId
            // The outer 64×72 dp cell leaves 24 dp below the 48 dp face row for the selection
            // marker.
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .height(72.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    // The border is drawn before the padding, so a selected image shrinks 4 dp
                    // inside its ring and leaves a visible gap. An unselected image fills the full
                    // 48 dp, and its transparent border keeps the layout the same size.
                    AsyncImage(
                        model = faceMapping.templateFace.image,
                        modifier = Modifier
                            .width(48.dp)
                            .fillMaxHeight()
                            .border(
                                width = 1.5.dp,
                                color = if (isSelected) Primary else Color.Transparent,
                                shape = CircleShape
                            )
                            .padding(if (isSelected) 4.dp else 0.dp)
                            .clip(CircleShape)
                            .clickableItem { itemContent(index, faceMapping) },
                        contentDescription = "template face",
                        contentScale = ContentScale.Crop
                    )
                    // The 32 dp badge sits at the bottom-right of the 64 dp-wide row, from 32 to
                    // 64 dp. The template image spans 0 to 48 dp, so the two overlap by 16 dp.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(32.dp)
                            .background(color = AppColors.background, shape = CircleShape)
                            .border(
                                width = 1.5.dp,
                                color = if (isSelected) Primary else AppColors.surface,
                                shape = CircleShape
                            )
                            .padding(if (isSelected) 2.dp else 0.dp)
                            .clip(CircleShape)
                            .clickableItem { itemContent(index, faceMapping) },
                        contentAlignment = Alignment.Center
                    ) {
                        // A null or empty user face falls through to the placeholder icon, so a
                        // mapping with no chosen face still shows a tappable badge.
                        faceMapping.userFace?.takeIf { it.isNotEmpty() }?.let {
                            AsyncImage(
                                model = it,
                                modifier = Modifier.fillMaxSize(),
                                contentDescription = "user face",
                                contentScale = ContentScale.Crop
                            )
                        } ?: run {
                            AppIcon(
                                icon = IconFacePlaceholder,
                                size = 24.dp,
                                tint = AppColors.text.copy(alpha = 0.4f)
                            )
                        }
                    }
                }
                // This is drawn only for the selected item. Its 48 dp width at BottomStart matches
                // the template image, so the 16 dp triangle centres under the template face, not
                // under the whole cell.
                if (isSelected) {
                    // Marker under the selected template face
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .width(48.dp)
                            .height(8.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_face_marker_triangle),
                            contentDescription = "triangle",
                            modifier = Modifier
                                .width(16.dp)
                                .fillMaxHeight(),
                            contentScale = ContentScale.None,
                            colorFilter = ColorFilter.tint(AppColors.indicator)
                        )
                    }
                }
            }
        }
    }
}
