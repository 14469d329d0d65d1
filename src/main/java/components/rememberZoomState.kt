package components

import androidx.compose.runtime.Composable
import app.art.ui.ZoomState
import app.art.ui.rememberStateHolder

/** The image zoom ([ZoomState]) kept for the life of the caller; no one hears its changes. */
@Composable
fun rememberZoomState(): ZoomState = rememberStateHolder()
