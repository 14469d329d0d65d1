/*
 * Loads, transforms and saves Android bitmaps. Loading reads pixels from a content URI or a file,
 * and for URIs turns them upright with rotateBitmap according to the image's Orientation value.
 * The watermark and logo helpers draw onto a copy or a new bitmap. The scale helper fits an image
 * inside a target size without changing its aspect ratio. Savers write JPEG to the cache dir, JPEG
 * to the shared DCIM collection through MediaStore, or a one-page PDF to a given URI, and
 * BitmapUtils forwards to these top-level functions under qualified names.
 */
package app.media

import W2.ExifReader
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Size
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

fun Bitmap.tileWatermark(watermark: Bitmap): Bitmap =
    run {
        val mWidth = width
        val mHeight = height
        val mBitmap = this.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mBitmap) // 创建画布
        val scale = 0.15f // 水印原始大小缩放比例
        // The watermark width is 15% of the image width, and its height keeps the watermark's own
        // ratio. For example, a 1000x800 image with a 200x100 mark gives a 150x75 tile.
        var newWidth = (mWidth * scale).toInt() // 缩放后水印的宽度
        val origin = watermark.apply { // 水印的原始大小
        }
        var newHeight = newWidth * origin.height / origin.width // 缩放后水印的高度

        val markBitmap =
            Bitmap.createScaledBitmap(watermark, newWidth, newHeight, true) // 按照scale的比例创建水印图bitmap

        val paint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply { // 创建画笔
                alpha = 50 // 绘制透明度，值为(0~255)
                isDither = true // 防抖动
                isFilterBitmap = true // 双线性过滤
            }

        // Both steps must be positive for the ranges below. An image narrower than 5 px makes w
        // zero, and the loop then throws.
        val w = (mWidth * 0.2f).toInt() // 横向间距
        val h = newHeight + w / 2 // 纵向间距

        canvas.save()
        // After the canvas is moved to the centre and rotated, the loops cover the range
        // -width..width and -height..height. This is wide enough that the tilted grid still
        // reaches every corner.
        canvas.translate(mWidth / 2f, mHeight / 2f) // 移动画布
        canvas.rotate(-20f) // 旋转画布

        // 执行一次铺满整个画布的绘制操作
        var row = 0
        // In the 1000x800 example, w is 200 and h is 75 + 100 = 175. That gives 10 rows from -800,
        // each with 11 tiles from -1000, and every odd row is shifted right by 100.
        for (y in -mHeight..mHeight step h) {
            var offset = 0
            if (row % 2 != 0) {
                offset = w / 2 // 奇数行，需要进行偏移
            }
            for (x in -mWidth..mWidth step w) {
                canvas.drawBitmap(markBitmap, (x + offset).toFloat(), y.toFloat(), paint) // 绘制水印
            }
            row++
        }
        canvas.restore()
        mBitmap
    }

fun Bitmap.addCornerLogo(logo: Bitmap): Bitmap {
    // The receiver is copied first, so the original is never drawn into, and the logo is
    // composited onto a fresh blank bitmap of the same size.
    val targetBitmap = copy(Bitmap.Config.ARGB_8888, false)
    val originalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(originalBitmap)
    val wh = logo.width * 1.0f / logo.height
    // The logo is scaled to a quarter of the image width and keeps its aspect ratio. For example,
    // a 400x200 logo on a 1000-wide image becomes 250x125 and sits at left 700, 50 px in from the
    // right and bottom edges.
    val logoWidth = width * 0.25f
    val resizedLogoBmp = Bitmap.createScaledBitmap(logo, logoWidth.toInt(), (logoWidth / wh).toInt(), false)
    val left = width - resizedLogoBmp.width - 50
    val top = height - resizedLogoBmp.height - 50
    canvas.drawBitmap(targetBitmap, 0f, 0f, null)
    canvas.drawBitmap(resizedLogoBmp, left.toFloat(), top.toFloat(), null)
    return originalBitmap
}

fun loadOrientedBitmap(context: Context, uri: Uri): Bitmap? {
    var inputStream: InputStream? = null
    var descriptor: ParcelFileDescriptor? = null
    val bmp = try {
        // The URI is opened twice: once as a stream for decoding and once as a file descriptor for
        // reading orientation. The finally block closes both, and any exception or missing handle
        // gives null.
        inputStream = context.contentResolver.openInputStream(uri)
        val measuredBmp = BitmapFactory.decodeStream(inputStream)
            ?: return null
        descriptor =
            context.contentResolver.openFileDescriptor(uri, "r") ?: return null
        val orientation = ExifReader(descriptor.fileDescriptor ?: return null).getIntAttribute(
            0,
            "Orientation"
        )
        when (orientation) {
            // The three handled Orientation values map to clockwise turns of 90, 180 and 270
            // degrees. Any other value keeps the decoded bitmap as it is.
            6 -> rotateBitmap(measuredBmp, 90f)
            3 -> rotateBitmap(measuredBmp, 180f)
            8 -> rotateBitmap(measuredBmp, 270f)
            else -> measuredBmp
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        inputStream?.close()
        descriptor?.close()
    }
    return bmp
}

fun decodeFile(file: File): Bitmap? {
    // A missing path or a directory gives null without trying to decode. A sample size of 1
    // decodes the image at full resolution.
    return if (file.exists() && file.isFile) {
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        BitmapFactory.decodeFile(file.absolutePath, options)
    } else {
        null
    }
}

fun rotateBitmap(origin: Bitmap, angle: Float): Bitmap {
    val width = origin.width
    val height = origin.height
    val mat = Matrix()
    mat.postRotate(angle)
    // Passing the matrix makes createBitmap size the result to the rotated bounds, so a 90 degree
    // turn swaps width and height. The true argument asks for filtered sampling.
    return Bitmap.createBitmap(origin, 0, 0, width, height, mat, true)
}

fun Bitmap.saveToCacheFile(context: Context, name: String): File {
    val file =
        File.createTempFile(name.padEnd(3, '_'), ".jpg", context.cacheDir)
    // An option of 6 has bit 4 set, so saveJpeg writes at quality 100.
    saveJpeg(this, file.absolutePath, 6)
    // A failed or empty save leaves no file, so its reader fails and shows its error.
    if (file.length() == 0L) file.delete()
    return file
}

// option 含 4 时以最高质量 100 保存，否则为 98
fun saveJpeg(bitmap: Bitmap, path: String, option: Int) {
    var quality = 98
    // An option of 6 gives quality 100, and an option of 2 gives quality 98.
    if ((option and 4) != 0) {
        quality = 100
    }
    try {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        File(path).createNewFile()
        FileOutputStream(
            File
                (path)
        ).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // On an IOException any partly written file is removed, so no truncated JPEG is left at
        // the path.
        File(path).delete()
    }
}

@Throws(IOException::class)
fun saveToMediaStore(
    bitmap: Bitmap,
    context: Context,
    displayName: String,
    quality: Int = 100
): Uri {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // The image goes into the shared DCIM folder. This is done through RELATIVE_PATH, a
        // MediaStore column that exists from Android 10.
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
    }

    val resolver = context.contentResolver
    var uri: Uri? = null

    try {
        uri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
            ?: throw IOException("Failed to create new MediaStore record.")

        // use returns the block's Unit, so the elvis throws only when openOutputStream returns
        // null.
        resolver.openOutputStream(uri)?.use {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it))
                throw IOException("Failed to save bitmap.")
        } ?: throw IOException("Failed to open output stream.")

        return uri
    } catch (e: IOException) {
        // If the row was inserted but writing failed, the row is deleted before rethrowing, so no
        // empty entry stays in the gallery.
        uri?.let {
            resolver.delete(it, null, null)
        }
        throw e
    }
}

@Throws(IOException::class)
fun saveAsPdf(bitmap: Bitmap, context: Context, targetUri: Uri, recycle: Boolean) {
    val pdfDocument = PdfDocument();
    var stream: OutputStream? = null
    var page: PdfDocument.Page? = null
    try {
        val compressBmp = if (recycle) bitmap.copy(Bitmap.Config.ARGB_8888, false) else bitmap
        // The page is sized in PDF points equal to the bitmap's pixel size, and it is page number
        // 1.
        val pageInfo = PdfDocument.PageInfo.Builder(
            bitmap.width, bitmap.height, 1
        ).create()
        page = pdfDocument.startPage(pageInfo)
        val canvas: Canvas = page.canvas
        canvas.drawBitmap(compressBmp, 0f, 0f, null)
        compressBmp.takeIf { recycle }?.recycle();
        stream =
            context.contentResolver.openOutputStream(
                targetUri
            );
        // The page has to be finished before writeTo, because that call only writes finished
        // pages.
        pdfDocument.finishPage(page)
        page = null // 页面已完成，出错时无需再次 finishPage
        pdfDocument.writeTo(stream)
    } catch (ex: IOException) {
        ex.printStackTrace()
        throw ex
    } finally {
        stream?.close()
        // If an error happens before finishPage, the open page is finished here so that close can
        // run on the document.
        page?.let(pdfDocument::finishPage)
        pdfDocument.close()
    }
}

// 按宽度/高度最小的放缩比缩放
fun Bitmap.scaleToFit(inSize: Size): Bitmap {
    val sourceSize = Size(width, height)
    val widthRatio = inSize.width * 1f / sourceSize.width
    val heightRatio = inSize.height * 1f / sourceSize.height
    // In this example, a 400x200 source fitted into 100x100 gives a width ratio of 0.25 and a
    // height ratio of 0.5. The smaller ratio wins, so the result is 100x50.
    if (heightRatio != widthRatio) {
        val scaleSize =
            if (heightRatio < widthRatio) Size(
                (heightRatio * sourceSize.width).toInt(), inSize.height
            )
            else Size(
                inSize.width, (widthRatio * sourceSize.height).toInt()
            )
        return Bitmap.createScaledBitmap(this, scaleSize.width, scaleSize.height, true)
    }
    // When the ratios are equal, the aspect ratio already matches and the target size is used
    // exactly.
    return Bitmap.createScaledBitmap(this, inSize.width, inSize.height, true)
}

/** The bitmap helpers above as members, under the name callers use (`BitmapUtils.decodeFile(...)`). */
object BitmapUtils {
    // Each member names its top-level function in full: inside this object the member itself would
    // be found first.

    fun loadOrientedBitmap(context: Context, uri: Uri): Bitmap? = app.media.loadOrientedBitmap(context, uri)

    /** The image at [uri], upright. */
    fun load(context: Context, uri: Uri): Bitmap? = app.media.loadOrientedBitmap(context, uri)

    fun decodeFile(file: File): Bitmap? = app.media.decodeFile(file)

    fun scaleToFit(bitmap: Bitmap, inSize: Size): Bitmap = bitmap.scaleToFit(inSize)

    /** [bitmap] scaled to fit inside [size], keeping its aspect ratio. */
    fun resize(bitmap: Bitmap, size: Size): Bitmap = bitmap.scaleToFit(size)

    /**
     * Writes [bitmap] to [fileName] in the cache dir, as PNG or WEBP when the name ends so and JPEG
     * otherwise; null when it can't be written.
     */
    fun writeToFile(bitmap: Bitmap, context: Context, fileName: String): File? {
        // The format comes from the text after the last dot, ignoring case. So "a.PNG" gives PNG,
        // and a name with no dot falls back to JPEG.
        val format = when (fileName.substringAfterLast('.', "").lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP_LOSSLESS
            else -> Bitmap.CompressFormat.JPEG
        }
        return try {
            // An empty name becomes a timestamped .jpg, which matches the JPEG format chosen above
            // for a name with no extension.
            val file = File(context.cacheDir, fileName.ifEmpty { "${System.currentTimeMillis()}.jpg" })
            // The return null inside use leaves the whole function, and use closes the stream
            // first. A failed compress can still leave the file on disk.
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(format, 95, out)) return null
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * These forward with the same defaults and exceptions as the top-level functions, so
     * MediaStore rollback and PDF page handling behave the same here.
     */
    @Throws(IOException::class)
    fun saveToMediaStore(bitmap: Bitmap, context: Context, displayName: String, quality: Int = 100): Uri =
        app.media.saveToMediaStore(bitmap, context, displayName, quality)

    @Throws(IOException::class)
    fun saveAsPdf(bitmap: Bitmap, context: Context, targetUri: Uri, recycle: Boolean) =
        app.media.saveAsPdf(bitmap, context, targetUri, recycle)
}
