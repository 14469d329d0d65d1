package co.garrebex.base.ui.composables

import androidx.compose.ui.Modifier
import app.art.ui.ZoomState

/** Lets the user pinch to zoom and drag the content; [zoomState] holds the result ([animatedModifier]). */
fun Modifier.zoomable(zoomState: ZoomState): Modifier = animatedModifier(zoomState)
