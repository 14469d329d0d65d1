/*
 * Draws the face-source sheet's pieces: a header row with a close button over a centred title, and
 * a row of two equal square tiles for camera and gallery. Both tiles are drawn by one private
 * helper, which takes the weight modifier from its caller, and clicks go straight to the callbacks
 * passed in.
 */
package co.garrebex.base.ui.features.face_swap.builder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import theme.AppColors
import theme.appTypography

/** The header of the face-source sheet: a close button and the sheet's title. */
@Composable
fun SheetHandle(onClose: () -> Unit) {
    // The box lets the close button and the title align independently, so the title stays centred
    // across the full width no matter how wide the button is.
    Box(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterStart)) {
            // Unlike the gallery sheet's close icon, this one has a content description for
            // accessibility.
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.label_close), tint = AppColors.iconTint)
        }
        Text(
            stringResource(R.string.face_swap_add_face),
            Modifier.align(Alignment.Center),
            style = appTypography().title,
        )
    }
}

/** The two ways to add a face: take a photo with the camera or pick one from the gallery. */
@Composable
fun FaceSourceOptions(isPremium: Boolean, onCameraClick: () -> Unit, onGalleryClick: () -> Unit) {
    // Navigation-bar padding comes before the 16dp padding, so the tiles clear the system bar.
    Column(Modifier.navigationBarsPadding().fillMaxWidth().padding(16.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Each tile gets weight(1f), so the two split the row's width evenly minus the 16dp
            // gap, and aspectRatio then makes each one square.
            FaceSourceTile(Icons.Outlined.CameraAlt, stringResource(R.string.label_camera), Modifier.weight(1f), onCameraClick)
            FaceSourceTile(Icons.Outlined.PhotoLibrary, stringResource(R.string.label_gallery), Modifier.weight(1f), onGalleryClick)
        }
        // Free users are reminded that their photos are only used for the swap.
        if (!isPremium) {
            // The hint only appears for free users; premium users see just the two tiles.
            Text(
                stringResource(R.string.face_swap_photo_hint),
                Modifier.padding(top = 12.dp),
                style = appTypography().caption.copy(color = AppColors.textPrimary.copy(alpha = 0.5f)),
            )
        }
    }
}

/**
 * One square tile with an icon above its caption, clickable over its whole area and drawn on the
 * card background.
 */
@Composable
private fun FaceSourceTile(icon: ImageVector, caption: String, modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier (the row weight) comes first, so the square ratio is worked out from
    // the width that weight gives.
    Column(
        modifier
            .aspectRatio(1f)
            .background(AppColors.cardBackground, RoundedCornerShape(16))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and the caption use the same half-alpha text colour as the hint.
        Icon(icon, contentDescription = null, modifier = Modifier.size(32.dp), tint = AppColors.textPrimary.copy(alpha = 0.5f))
        // An empty 8dp box puts a gap between the icon and the caption.
        Box(Modifier.height(8.dp))
        Text(caption, style = appTypography().caption.copy(color = AppColors.textPrimary.copy(alpha = 0.5f)))
    }
}
