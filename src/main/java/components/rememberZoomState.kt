package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A [ZoomState] kept for the life of the caller. */
@Composable
fun rememberZoomState(): ZoomState = remember { ZoomState() }
