/*
 * Lays out the camera's bottom controls as a column. The mode labels come first, only when there
 * is a choice, and below them sit the shutter and the camera switch. The shutter's colour and its
 * tap action both follow the current cameraOption: red for Video, white otherwise. isLoading
 * disables both the shutter and the switch and puts a spinner in the shutter.
 */
package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import options.CameraOption

/**
 * The camera's bottom bar (shrunk name): the choice between photo and video when [items] offers
 * both, the shutter ([onTakePicture] for a photo, [onRecording] for a video) and the camera
 * switch. While [isLoading] (camera not ready, or a picture being handed on) the shutter shows a
 * spinner and does nothing.
 */
@Composable
fun a(
    modifier: Modifier,
    cameraOption: CameraOption,
    items: List<CameraOption>,
    isFrontCamera: Boolean,
    isLoading: Boolean,
    onTakePicture: () -> Unit,
    onSwitchCamera: () -> Unit,
    onRecording: () -> Unit,
    onCameraOptionChanged: (CameraOption) -> Unit,
) {
    // Centring keeps the mode labels over the shutter whatever their count.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A single option, or an empty list, gives no label row. For example, [Photo] shows none,
        // while [Photo, Video] shows two.
        if (items.size > 1) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // The label equal to cameraOption is full white and the others are half
                // transparent. Tapping the current label still calls onCameraOptionChanged.
                items.forEach { option ->
                    Text(
                        option.name,
                        Modifier.clickable { onCameraOptionChanged(option) }.padding(8.dp),
                        color = if (option == cameraOption) Color.White else Color.White.copy(alpha = 0.5f),
                    )
                }
            }
        }
        // SpaceEvenly spreads three children evenly: the spacer, the shutter and the switch.
        Row(
            Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer balances the switch button on the right so the shutter sits in the
            // middle.
            Spacer(Modifier.size(48.dp))
            // The 4dp ring is drawn on the full 72dp circle. Padding comes before background, so
            // the fill is 72 − 2×8 = 56dp wide, leaving a gap inside the ring.
            Box(
                Modifier
                    .size(72.dp)
                    .border(4.dp, Color.White, CircleShape)
                    .padding(8.dp)
                    .background(if (cameraOption == CameraOption.Video) Color.Red else Color.White, CircleShape)
                    .clickable(enabled = !isLoading) {
                        // The choice is made at tap time, so any option other than Video takes a
                        // picture.
                        if (cameraOption == CameraOption.Video) onRecording() else onTakePicture()
                    }
                    .testTag("camera_shutter"),
                contentAlignment = Alignment.Center,
            ) {
                // The 32dp grey spinner sits inside the 56dp fill while the tap is disabled.
                if (isLoading) CircularProgressIndicator(Modifier.size(32.dp), color = Color.Gray)
            }
            // The description names the camera a tap switches to: with the front camera active it
            // reads "Back camera".
            IconButton(onClick = onSwitchCamera, enabled = !isLoading) {
                Icon(
                    Icons.Filled.Cameraswitch,
                    contentDescription = if (isFrontCamera) "Back camera" else "Front camera",
                    tint = Color.White,
                )
            }
        }
    }
}
