package app.ui.screens

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import co.garrebex.base.R
import co.garrebex.base.data.Ratio
import co.garrebex.base.ui.features.img_to_img.ImageToImageNavArg
import co.garrebex.base.ui.features.img_to_img.navigateToPremium
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import serialization.AppJson

/**
 * The crop screen: the photo with a crop frame of the chosen ratio (drag to move it), the ratios,
 * and "next", which saves the framed part and opens image to image with it. A ratio that remote
 * config locks asks free users to go premium ([showDialog]).
 */
@Composable
fun CropBody(
    padding: PaddingValues,
    isPremium: Boolean,
    selectedRatio: MutableState<Ratio>,
    sourceImage: MutableState<ImageBitmap?>,
    scope: CoroutineScope,
    context: Context,
    navController: NavController,
    cropArgument: CropArgument,
    cropProperties: r6.c_2,
    isProcessing: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    isLoading: Boolean
) {
    val image = sourceImage.value
    // Where the frame sits over the photo, as a share of the free room on each axis (0 to 1);
    // a new photo or ratio starts centered.
    val share = remember(image, selectedRatio.value) { mutableStateOf(Offset(0.5f, 0.5f)) }
    Column(Modifier.fillMaxSize().padding(padding)) {
        Box(Modifier.fillMaxWidth().weight(1f).padding(16.dp), contentAlignment = Alignment.Center) {
            when {
                isLoading -> CircularProgressIndicator()
                image == null -> Text(stringResource(R.string.crop_load_error))
                else -> CropFrame(image, selectedRatio.value, cropProperties, share)
            }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(Ratio.entries) { ratio ->
                FilterChip(
                    selected = selectedRatio.value == ratio,
                    onClick = {
                        if (ratio.isPremium() && !isPremium) showDialog.value = true else selectedRatio.value = ratio
                    },
                    label = { Text(if (ratio == Ratio.R_ORIGINAL) stringResource(R.string.crop_ratio_original) else ratio.displayName()) }
                )
            }
        }
        Button(
            onClick = {
                val bitmap = image ?: return@Button
                isProcessing.value = true
                scope.launch {
                    val argument = withContext(Dispatchers.Default) {
                        saveCrop(context, bitmap, cropRect(bitmap, selectedRatio.value, share.value), selectedRatio.value, cropArgument)
                    }
                    isProcessing.value = false
                    navController.navigate(
                        "image_to_image_screen?parametersArg=" +
                            Uri.encode(AppJson.json.encodeToString(ImageToImageNavArg.serializer(), argument))
                    )
                }
            },
            enabled = image != null && !isProcessing.value,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Text(stringResource(R.string.crop_next))
        }
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            text = { Text(stringResource(R.string.crop_premium_ratio)) },
            confirmButton = {
                TextButton(onClick = {
                    showDialog.value = false
                    navController.navigateToPremium("IMAGE_CROP", "PREMIUM_RATIO")
                }) { Text(stringResource(R.string.ad_limit_buy_premium)) }
            },
            dismissButton = { TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.confirm_dialog_dismiss)) } }
        )
    }
}

/** Draws [image] fitted into the room, with the crop frame over it; dragging moves the frame. */
@Composable
private fun CropFrame(image: ImageBitmap, ratio: Ratio, properties: r6.c_2, share: MutableState<Offset>) {
    val handleWidth = with(LocalDensity.current) { (properties.handleSize / 10f).dp.toPx() }
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(image, contentDescription = null, contentScale = properties.contentScale, modifier = Modifier.fillMaxSize())
        Canvas(
            Modifier.fillMaxSize().pointerInput(image, ratio) {
                detectDragGestures { change, drag ->
                    change.consume()
                    val shown = fitted(image, Size(size.width.toFloat(), size.height.toFloat()))
                    val frame = frameSize(shown.size, ratio, image)
                    val roomX = shown.width - frame.width
                    val roomY = shown.height - frame.height
                    val current = share.value
                    share.value = Offset(
                        if (roomX > 0f) (current.x + drag.x / roomX).coerceIn(0f, 1f) else 0.5f,
                        if (roomY > 0f) (current.y + drag.y / roomY).coerceIn(0f, 1f) else 0.5f
                    )
                }
            }
        ) {
            val shown = fitted(image, size)
            val frame = frameSize(shown.size, ratio, image)
            val topLeft = Offset(
                shown.left + (shown.width - frame.width) * share.value.x,
                shown.top + (shown.height - frame.height) * share.value.y
            )
            // Dim the photo outside the frame, then outline the frame.
            val dim = Color.Black.copy(alpha = properties.overlayRatio.coerceIn(0f, 1f) * 0.6f)
            drawRect(dim, Offset(shown.left, shown.top), Size(shown.width, topLeft.y - shown.top))
            drawRect(dim, Offset(shown.left, topLeft.y + frame.height), Size(shown.width, shown.bottom - topLeft.y - frame.height))
            drawRect(dim, Offset(shown.left, topLeft.y), Size(topLeft.x - shown.left, frame.height))
            drawRect(dim, Offset(topLeft.x + frame.width, topLeft.y), Size(shown.right - topLeft.x - frame.width, frame.height))
            drawRect(Color.White, topLeft, frame, style = Stroke(width = handleWidth))
        }
    }
}

/** Where a picture of [image]'s size sits when fitted (centered) into [room]. */
private fun fitted(image: ImageBitmap, room: Size): Rect {
    val scale = minOf(room.width / image.width, room.height / image.height)
    val width = image.width * scale
    val height = image.height * scale
    val left = (room.width - width) / 2f
    val top = (room.height - height) / 2f
    return Rect(left, top, left + width, top + height)
}

/** The largest frame of [ratio] (the photo's own for Original) that fits into [shown]. */
private fun frameSize(shown: Size, ratio: Ratio, image: ImageBitmap): Size {
    val aspect = if (ratio == Ratio.R_ORIGINAL) image.width.toFloat() / image.height else ratio.ratio
    return if (shown.width / shown.height > aspect) Size(shown.height * aspect, shown.height) else Size(shown.width, shown.width / aspect)
}

/** The frame in the photo's pixels, at the position [share]. */
private fun cropRect(image: ImageBitmap, ratio: Ratio, share: Offset): android.graphics.Rect {
    val frame = frameSize(Size(image.width.toFloat(), image.height.toFloat()), ratio, image)
    val left = ((image.width - frame.width) * share.x).toInt()
    val top = ((image.height - frame.height) * share.y).toInt()
    return android.graphics.Rect(left, top, left + frame.width.toInt(), top + frame.height.toInt())
}

/** Saves the framed part as a PNG in the cache and builds image to image's argument for it. */
private fun saveCrop(context: Context, image: ImageBitmap, rect: android.graphics.Rect, ratio: Ratio, argument: CropArgument): ImageToImageNavArg {
    val source = image.asAndroidBitmap()
    val cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width().coerceAtLeast(1), rect.height().coerceAtLeast(1))
    val file = File(context.cacheDir, "crop_${System.currentTimeMillis()}.png")
    file.outputStream().use { cropped.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // A template's style and prompt come first; else those the gallery was opened with.
    val template = argument.promptTemplate
    return ImageToImageNavArg(
        ratio = ratio,
        image = file.absolutePath,
        style = template?.style ?: argument.style,
        prompt = template?.prompt ?: argument.prompt,
        inputImageWidth = cropped.width,
        inputImageHeight = cropped.height
    )
}
