/*
 * Runs a TensorFlow Lite detector on an image and returns cropped faces with their boxes.
 * loadModel must run first: it memory-maps the model asset, builds the Interpreter and reads the
 * tensor sizes, and until then every detect method returns an empty list. The file, URL and bitmap
 * entry points decode or take a bitmap and pass it to detectObjects. detectObjects letterboxes the
 * image into the square model input, runs the model and keeps boxes scoring over 0.5. It then
 * applies non-maximum suppression and maps each box back to source pixels with a margin crop. The
 * file and URL variants reload the model and retry once on failure; any remaining exception yields
 * an empty list.
 */
package facedetection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import app.camera.CrashReporter
import download.NetworkFileDownloader
import logging.Logger
import tensor.TensorBuffer
import tensorimage.TensorImage
import processing.ImageProcessor
import processing.ImageProcessorBuilder
import tensorops.CastTensorOp
import tensorops.NormalizeTensorOp
import imageops.TensorOperatorWrapper
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import kotlin.math.max
import kotlin.math.min

class TFObjectDetector(
    private val context: Context,
    private val imageLoader: NetworkFileDownloader
) {
    /**
     * Null until loadModel runs; detectObjects returns an empty list while it is null.
     */
    var interpreter: Interpreter? = null
        private set

    /**
     * These sizes stay zero until loadModel reads the tensor shapes, and the file and URL entry
     * points treat any zero as "no model loaded".
     */
    private var inputWidth = 0
    private var inputHeight = 0
    private var numChannels = 0
    /**
     * Output is laid out as [1, numChannels, numElements]: rows 0..3 hold cx, cy, w, h for each
     * candidate, and every later row holds one class score.
     */
    private var numElements = 0
    /**
     * Indexed by class row minus 4.
     */
    private val labels = ArrayList<String>()

    /**
     * Built once in init and applied to every input image.
     */
    private val processor: ImageProcessor

    init {
        val builder = ImageProcessorBuilder()

        // Pixel values 0..255 become 0..1, the range the float model takes.
        builder.add(TensorOperatorWrapper(NormalizeTensorOp(0f, 255f)))
        builder.add(TensorOperatorWrapper(CastTensorOp(DataType.FLOAT32)))

        processor = builder.build()
    }

    fun detectFromFile(file: File): List<FaceWithRect> = try {
        // Skips decoding entirely when the model sizes are not known.
        if (inputWidth == 0 || inputHeight == 0 || numChannels == 0 || numElements == 0) {
            emptyList()
        } else {

            // 1) Decode bounds only
            val boundsOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // With inJustDecodeBounds the call fills outWidth and outHeight without allocating
            // pixels.
            BitmapFactory.decodeFile(file.absolutePath, boundsOptions)

            // 2) Compute sampleSize to downsample large images
            val maxDim = 1280
            val width = boundsOptions.outWidth
            val height = boundsOptions.outHeight

            // Doubles while both halves still reach maxDim after division. For 4000x3000 the
            // halves are 2000x1500: at 1 both are at least 1280, so it becomes 2, then 1000 fails
            // and 2 is kept. For 4000x1000 the half height of 500 fails at once, so it stays 1.
            var sampleSize = 1
            if (width > maxDim || height > maxDim) {
                val halfWidth = width / 2
                val halfHeight = height / 2
                while ((halfWidth / sampleSize) >= maxDim && (halfHeight / sampleSize) >= maxDim) {
                    sampleSize *= 2
                }
            }

            // 3) Decode actual bitmap with sampleSize (downsampled)
            val decodeOptions = BitmapFactory.Options().apply {
                inSampleSize = sampleSize
                inJustDecodeBounds = false
            }
            // An undecodable file throws here and ends in the outer catch as an empty list.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, decodeOptions)!!

            // 4) Run detection
            try {
                // On failure the model is reloaded and the same bitmap is tried once more; a
                // second failure reaches the outer catch.
                detectObjects(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
                // reinit model and retry once
                loadModel()
                detectObjects(bitmap)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    fun detectFromUrl(imageUrl: String): List<FaceWithRect> = try {
        if (inputWidth == 0 || inputHeight == 0 || numChannels == 0 || numElements == 0) {
            emptyList()
        } else {
            val file: File = imageLoader.getFile(imageUrl)
            // The file the loader returns is decoded at full size, with no downsampling as in
            // detectFromFile.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath)!!
            try {
                detectObjects(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
                loadModel()
                detectObjects(bitmap)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    /** [detectFromFile] for an image file given by its path. */
    fun detectFromFileOrBitmap(path: String): List<FaceWithRect> = detectFromFile(File(path))

    /**
     * [detectObjects] for a bitmap that is already decoded. Like the file variants it never
     * throws: a null bitmap (one that didn't decode) or a failure yields an empty list.
     */
    fun detectFromFileOrBitmap(bitmap: Bitmap?): List<FaceWithRect> = try {
        if (bitmap == null) emptyList() else detectObjects(bitmap)
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    /**
     * Throws on failure, since it has no catch of its own. It returns an empty list when no model
     * is loaded or no box survives the thresholds.
     */
    fun detectObjects(originalBitmap: Bitmap): List<FaceWithRect> {
        val interp = interpreter ?: return emptyList()
        // Both sides of the model input are taken as inputWidth, so the input is handled as a size
        // x size square.
        val size = inputWidth

        // scale to fit
        val scale = min(
            size / originalBitmap.width.toFloat(),
            size / originalBitmap.height.toFloat()
        )
        // Example: a 1280x960 image with size 640 gives scale min(0.5, 0.667) = 0.5, so 640x480,
        // centred with padX 0 and padY 80.
        val scaledW = (originalBitmap.width * scale).toInt()
        val scaledH = (originalBitmap.height * scale).toInt()
        val scaled = originalBitmap.scale(scaledW, scaledH)

        // pad
        val padded = createBitmap(size, size)
        val canvas = Canvas(padded)
        val padX = ((size - scaled.width) / 2f)
        val padY = ((size - scaled.height) / 2f)
        canvas.drawBitmap(scaled, padX, padY, null)

        val resized = padded.scale(size, size)

        val image = TensorImage(DataType.FLOAT32)
        image.load(resized)
        val processedImage = processor.process(image)

        // Shaped like the model output; rewind lets the interpreter write from the buffer start.
        val outBuffer = TensorBuffer.createFixedSize(
            intArrayOf(1, numChannels, numElements),
            DataType.FLOAT32
        )

        interp.run(processedImage.buffer, outBuffer.buffer.rewind())
        val arr = outBuffer.getFloatArray()

        val detections = ArrayList<FaceDetection>()
        for (k in 0 until numElements) {
            var maxConf = -1f
            var bestCls = -1
            // Channel c of candidate k is at c*numElements + k, so bbIdx is the first class score.
            // With numElements 100 and k 10: cx at 10, cy 110, w 210, h 310, class scores at 410
            // and 510.
            val bbIdx = numElements * 4 + k
            for (c in 4 until numChannels) {
                val conf = arr[bbIdx + (numElements * (c - 4))]
                // The strict > keeps the earlier class on a tie.
                if (conf > maxConf) {
                    maxConf = conf
                    bestCls = c - 4
                }
            }

            if (maxConf > 0.5f) {
                val label = labels[bestCls]
                val cx = arr[k]
                val cy = arr[k + numElements]
                val w = arr[numElements * 2 + k]
                val h = arr[numElements * 3 + k]

                val left = cx - w / 2f
                val top = cy - h / 2f
                val right = cx + w / 2f
                val bottom = cy + h / 2f

                // Coordinates are fractions of the model input; a box reaching outside 0..1 on any
                // side is dropped, not clipped.
                if (left in 0f..1f && top in 0f..1f && right in 0f..1f && bottom in 0f..1f) {
                    val face = FaceDetection(
                        RectF(left, top, right, bottom),
                        maxConf,
                        label
                    )
                    detections.add(face)
                }
            }
        }

        val boxes: ArrayList<RectF>?
        if (detections.isEmpty()) {
            boxes = null
        } else {
            // prefer "face" detections, otherwise use everything found
            val faces = detections.filter { it.label == "face" }
            val sorted = (if (faces.isNotEmpty()) faces else detections).sortedByDescending { it.confidence }
            val remaining = sorted.map { it.face }.toMutableList()
            boxes = ArrayList()
            // non-maximum suppression: drop boxes overlapping the kept one with IoU >= 0.4
            while (remaining.isNotEmpty()) {
                val best = remaining.first()
                boxes.add(best)
                remaining.remove(best)
                val iterator = remaining.iterator()
                while (iterator.hasNext()) {
                    val other = iterator.next()
                    val interLeft = max(best.left, other.left)
                    val interTop = max(best.top, other.top)
                    val interRight = min(best.right, other.right)
                    val interBottom = min(best.bottom, other.bottom)
                    val interWidth = max(0f, interRight - interLeft)
                    val intersection = max(0f, interBottom - interTop) * interWidth
                    val bestArea = best.height() * best.width()
                    val otherArea = other.height() * other.width()
                    if (intersection / (otherArea + bestArea - intersection) >= 0.4f) {
                        iterator.remove()
                    }
                }
            }
            Logger.tag("TFObjectDetector")
            boxes.joinToString("\n") { it.toString() }
            CrashReporter.d()
        }

        if (boxes != null) {
            // map boxes from the padded model input back onto the original bitmap
            val ratio = min(
                inputWidth.toFloat() / originalBitmap.width,
                inputHeight.toFloat() / originalBitmap.height
            )
            val contentW = originalBitmap.width * ratio
            val contentH = originalBitmap.height * ratio
            val offsetX = (inputWidth - contentW) / 2f
            val offsetY = (inputHeight - contentH) / 2f

            // Results are ordered left to right.
            return boxes.sortedBy { it.left }.map { box ->
                val id = (box.left * box.top * box.right * box.bottom).hashCode().toLong()
                // Truncation to whole input pixels limits precision to one input pixel, which is 2
                // source pixels at ratio 0.5.
                val inputRect = Rect(
                    (box.left * inputWidth).toInt(),
                    (box.top * inputHeight).toInt(),
                    (box.right * inputWidth).toInt(),
                    (box.bottom * inputHeight).toInt()
                )
                val mapped = RectF(
                    (inputRect.left - offsetX) / ratio,
                    (inputRect.top - offsetY) / ratio,
                    (inputRect.right - offsetX) / ratio,
                    (inputRect.bottom - offsetY) / ratio
                )
                val clamped = RectF(
                    max(0f, mapped.left),
                    max(0f, mapped.top),
                    min(originalBitmap.width.toFloat(), mapped.right),
                    min(originalBitmap.height.toFloat(), mapped.bottom)
                )
                val rounded = Rect()
                // roundOut floors left and top and ceils right and bottom, so the rect covers the
                // clamped box.
                clamped.roundOut(rounded)

                // crop with half the box size as margin on each side
                val marginX = (rounded.width() * 0.5f).toInt()
                val marginY = (rounded.height() * 0.5f).toInt()
                var cropLeft = rounded.left - marginX
                if (cropLeft < 0) {
                    cropLeft = 0
                }
                var cropTop = rounded.top - marginY
                if (cropTop < 0) {
                    cropTop = 0
                }
                var cropRight = rounded.right + marginX
                if (cropRight > originalBitmap.width) {
                    cropRight = originalBitmap.width
                }
                var cropBottom = rounded.bottom + marginY
                if (cropBottom > originalBitmap.height) {
                    cropBottom = originalBitmap.height
                }
                val crop = Bitmap.createBitmap(
                    originalBitmap,
                    cropLeft,
                    cropTop,
                    cropRight - cropLeft,
                    cropBottom - cropTop
                )
                val faceRect = Rect()
                // faceRect has no margin: it is the box itself in source pixels.
                clamped.roundOut(faceRect)
                FaceWithRect(id, crop, faceRect)
            }
        }
        // Reached only when no detection passed the thresholds.
        return emptyList()
    }

    fun loadModel() {
        // use closes the descriptor and stream, and the mapped buffer stays valid after its
        // channel closes.
        val buffer = context.assets.openFd("model/best_float32.tflite").use { afd ->
            FileInputStream(afd.fileDescriptor).use {
                it.channel.map(
                    FileChannel.MapMode.READ_ONLY,
                    afd.startOffset,
                    afd.declaredLength
                )
            }
        }

        (interpreter as? AutoCloseable)?.close()
        // The previous interpreter is closed before it is replaced; inference runs on one thread.
        interpreter = Interpreter(buffer, Interpreter.Options().setNumThreads(1))

        val interp = interpreter ?: return
        val inputShape = interp.getInputTensor(0).shape() ?: return
        val outputShape = interp.getOutputTensor(0).shape() ?: return

        // Input shape indices 1 and 2 give the side sizes. Output index 1 counts channels (4 box
        // rows plus one per class), and index 2 counts candidates.
        inputWidth = inputShape[1]
        inputHeight = inputShape[2]
        numChannels = outputShape[1]
        numElements = outputShape[2]

        Logger.tag("TFObjectDetector")
        CrashReporter.d()
        // The order must match the class rows: index 0 ("face") is row 4, index 1 ("person") is
        // row 5.
        labels.addAll(
            listOf(
                "face",
                "person"
            )
        )
    }
}
