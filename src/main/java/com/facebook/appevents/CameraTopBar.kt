package com.facebook.appevents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.ContentBuilderLambda
import app.ui.compose.DelayedActionCoroutine
import app.ui.compose.FlashActionCoroutine
import app.ui.compose.ZoomLabel
import co.garrebex.base.ui.features.camera.CameraMode
import com.facebook.appevents.j_2.icon
import kotlinx.coroutines.CoroutineScope

/**
 * The camera's top bar (shrunk name): the flash choice, which opens into the first commit's list
 * of modes (ContentBuilderLambda mode 0), and the zoom ratio shown for a second after a zoom. A
 * photo offers Off, On and Auto; a video Off and Always (the torch). The front camera has no flash, and nothing changes while [isBusy] (recording).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun c(
    modifier: Modifier,
    zoom: Float,
    isBusy: Boolean,
    captureMode: CameraMode,
    isFrontCamera: Boolean,
    isVideo: Boolean,
    showOverlay: Boolean,
    onFlashModeChanged: (CameraMode) -> Unit,
    onZoomFinish: () -> Unit,
) {
    // A mode the new capture type doesn't offer falls back to Off (FlashActionCoroutine kind 0).
    LaunchedEffect(isVideo, block = FlashActionCoroutine(isVideo, onFlashModeChanged, captureMode, null, 0) as suspend CoroutineScope.() -> Unit)
    // The zoom label hides itself a second after the last zoom change (DelayedActionCoroutine kind 0).
    if (showOverlay) LaunchedEffect(zoom, block = DelayedActionCoroutine(onZoomFinish, null, 0) as suspend CoroutineScope.() -> Unit)
    val expanded = rememberSaveable { mutableStateOf(false) }
    Box(modifier) {
        if (!isFrontCamera) {
            Row(
                Modifier.align(Alignment.CenterStart).background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(100)),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                IconButton(enabled = !isBusy, onClick = { expanded.value = !expanded.value }) {
                    Icon(captureMode.icon(), contentDescription = captureMode.name, tint = Color.White)
                }
                // The modes the capture type offers (ContentBuilderLambda mode 0); each shows while
                // the list is open, and a tap closes it and picks the mode.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    ContentBuilderLambda(isVideo, expanded, captureMode, onFlashModeChanged as Function1<Any?, Any?>, expanded)
                        .invoke(v0.f_2(this))
                }
            }
        }
        AnimatedVisibility(visible = showOverlay, modifier = Modifier.align(Alignment.Center), enter = fadeIn(), exit = fadeOut()) {
            ZoomLabel(zoom)
        }
    }
}
