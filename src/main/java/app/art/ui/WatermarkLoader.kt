/*
 * Loads the bundled watermark image from assets into a Compose state and shows a short toast for a
 * camera error held in UI state.
 */
package app.art.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.compose.runtime.MutableState
import co.garrebex.base.ui.features.camera.CameraUiState

internal suspend fun loadWatermark(context: Context, watermarkState: MutableState<Bitmap?>) {
    context.assets.open("images/ic_watermark_full.png").use { stream ->
        watermarkState.value = BitmapFactory.decodeStream(stream)
    }
}

internal fun showCameraError(context: Context, cameraUiState: MutableState<CameraUiState>) {
    // No toast appears without an error; an error with no message shows an empty toast.
    if (cameraUiState.value.error != null) {
        val message = cameraUiState.value.error?.message ?: ""
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
