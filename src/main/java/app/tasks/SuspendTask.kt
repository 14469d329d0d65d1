package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.ui.screens.CropArgument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the picture of a crop screen (kind 1): the photo at the argument's URI is decoded off the
 * main thread into [sourceImage]; [isLoading] ends either way (a photo that cannot be read leaves
 * the image empty).
 */
class SuspendTask(
    private val cropArgument: CropArgument,
    private val context: Context,
    private val sourceImage: MutableState<ImageBitmap?>,
    private val isLoading: MutableState<Boolean>,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        check(kind == 1) { "SuspendTask kind $kind" }
        isLoading.value = true
        val bitmap = withContext(Dispatchers.IO) { decode(Uri.parse(cropArgument.uriString)) }
        sourceImage.value = bitmap?.asImageBitmap()
        isLoading.value = false
    }

    private fun decode(uri: Uri): Bitmap? = try {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: uri.path?.let { BitmapFactory.decodeFile(it) }
    } catch (e: Exception) {
        null
    }
}
