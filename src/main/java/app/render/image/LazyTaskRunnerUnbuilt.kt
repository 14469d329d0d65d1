package app.render.image

import androidx.lifecycle.ViewModelStoreOwner
import ads.wrapper.NativeAdLoader
import analytics.AnalyticsManager
import analytics.events.AnalyticsEvent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.X_2
import app.art.ui.ArtScreenActions
import app.builders.IndexedBuilder
import app.canvas.TouchRegion
import app.canvas.items.ListItem
import app.canvas.items.ListViewModel
import app.common.util.AppUtils
import app.exif.ExifInputStream
import app.functions.ClickCallback
import app.image.decode.DecodeResult
import app.image.decode.DecoderPaints
import app.image.decode.DensityInfo
import app.image.decode.ExifOrientation
import app.image.decode.ExifPolicy
import app.image.decode.ExifSupport
import app.image.decode.ImageRequestHolder
import app.image.decode.SvgRequest
import app.image.scale.SecurityUtils
import app.image.size.DensityUtils
import app.image.size.ScaleMode
import app.io.StreamHolder
import app.io.buffer.ExifHelper
import app.io.buffer.StreamWrapper
import app.menu.Menu
import app.menu.items.MenuTitle
import app.monitor.SupervisorRegistration
import app.navigation.ComposableName
import app.navigation.NavBackStackEntry
import app.navigation2.SavedStateViewModel
import app.premium.PremiumController
import app.reflect.ChipItem
import app.serial.ObjectEncoder
import app.serial.TypeChecks
import app.session.Transcript
import app.startup.ExifReader
import app.state.StateHolder
import app.state.StateValue
import app.support.ProviderFactory
import app.support.SvgDocument
import app.svg.RendererState
import app.svg.SvgLength
import app.svg.SvgRect
import app.svg.SvgRenderer
import app.svg.SvgStyle
import app.types.ClassifierKind
import app.types.MemberInfo
import app.types.ModuleKind
import app.types.ObjectDescriptor
import app.types.ReflectiveSerializerContext
import app.validation.ReflectiveSerializer
import app.vector.ImageRequestState
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import co.garrebex.base.ui.features.ai_editor.ImageExportController
import co.garrebex.base.ui.features.face_swap.GalbeRioDefaultStyles
import co.garrebex.base.ui.features.face_swap.GalbeRioViewModel
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateEvent
import co.garrebex.base.ui.features.txt_to_img.PromptGenerateViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.internal.play_billing.p0_2
import java.util.Stack
import kotlin.math.roundToInt

// Runs one of several deferred tasks on the given payload, selected by the task index.
// Out of the build: LazyTaskRunner's tasks other than 12 (the splash screen's start, built in
// LazyTaskRunner.kt), moved here as they were. They are Coil and SVG decoding, kotlinx
// serialization and menu internals under app names, over classes that exist nowhere (README).
class LazyTaskRunnerUnbuilt(
    val payload: Any?,
    val task: Int
) : ClickCallback {

    /**
     * Each task index expects its own payload type, and a mismatched payload fails the cast with
     * ClassCastException. Any index above 26 is treated as an SVG request.
     */
    override fun invoke(): Any? = run {
        when (task) {
            0 -> {
                val host = payload as LifecycleHost
                host.lifecycle.addObserver(HostLifecycleObserver(host, 0))
                Unit
            }
            1 -> (payload as SupervisorRegistration).registration.result.value()
            2 -> (payload as Transcript).session.result.value()
            3 -> {
                val block = payload as ArtScreenActions
                val menu = Menu()
                menu.title = MenuTitle.INSTANCE
                block.launch(menu)
                Unit
            }
            4 -> payload
            5 -> {
                val vm = payload as PromptGenerateViewModel
                try {
                    vm.handleEvent(PromptGenerateEvent.SurpriseMe)
                    // The analytics event is logged only if handleEvent returns normally.
                    // Exceptions are printed and not rethrown.
                    AnalyticsManager.logEvent(AnalyticsEvent("tap_surprise_me", null))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            6 -> X_2.g(payload as ViewModelStoreOwner)
            7 -> StateHolder.of(!(payload as AIEditorArg).imageUri.isNullOrEmpty())
            8 -> {
                (payload as ImageExportController?)?.cleanupAction?.invoke()
                Unit
            }
            9 -> {
                (payload as PremiumController).close()
                Unit
            }
            10 -> {
                val vm = payload as GalbeRioViewModel
                vm.handleEvent(GalbeRioDefaultStyles.alternateStyle)
                Unit
            }
            11 -> (payload as Map<*, *>).size
            13 -> {
                val holder = payload as NativeAdLoader
                // When no loader exists yet, loadAd() is called first, which may create it. The
                // request below is sent only if a loader is then present.
                if (holder.adLoader == null) {
                    holder.loadAd()
                }
                holder.adLoader?.loadAd(AdRequest.Builder().build())
                Unit
            }
            14 -> {
                val kotlinxSerializerImpl = payload as ReflectiveSerializer
                val internalCoder = AppUtils.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    ClassifierKind.POLYMORPHIC,
                    emptyArray<MemberInfo>(),
                    IndexedBuilder(kotlinxSerializerImpl, 17)
                )
                ReflectiveSerializerContext(internalCoder, kotlinxSerializerImpl.baseClass)
            }
            15 -> {
                val list = payload as ArrayList<*>
                // The first element must be a ChipItem. An empty list throws
                // IndexOutOfBoundsException.
                val chipHolder = list[0] as ChipItem
                chipHolder.value()
            }
            16 -> {
                val internalCoder = payload as ObjectDescriptor
                ObjectEncoder.encode(internalCoder, internalCoder.typeParameters)
            }
            17 -> StateHolder.of(payload as CameraFacing)
            18 -> {
                val holder = payload as ListViewModel
                if (holder is ListItem) {
                    val region = holder.touchRegion()
                    // Only the four corner regions count. Other regions, and payloads that are not
                    // a ListItem, give false.
                    region == TouchRegion.TopLeft || region == TouchRegion.TopRight ||
                            region == TouchRegion.BottomLeft || region == TouchRegion.BottomRight
                } else {
                    false
                }
            }
            19 -> {
                val typeChecks = payload as TypeChecks
                AppUtils.buildSerialDescriptor(
                    "kotlin.Unit",
                    ModuleKind.RETURN,
                    emptyArray<MemberInfo>(),
                    IndexedBuilder(typeChecks, 20)
                )
            }
            20 -> (payload as Array<*>).iterator()
            21 -> (payload as Iterable<*>).iterator()
            22 -> {
                val entryState = (payload as NavBackStackEntry).state
                // The SavedStateHandle is available only between CREATED and DESTROYED. Both ends
                // throw IllegalStateException.
                if (!entryState.isSavedStateRestored) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                ProviderFactory.create(entryState.entry, entryState.defaultFactory.value, 4)
                    .get(SavedStateViewModel::class)
                    .handle
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = (payload as StateValue<List<NavBackStackEntry>>).value
                // Only entries whose destination uses the "composable" navigator are kept.
                entries.filter { it.destination.navigatorName == "composable" }
            }
            24 -> {
                val route = payload as String
                ComposableName(route)
            }
            25 -> (payload as ImageRequestState).request.value
            26 -> {
                val decoder = payload as ImageRequestHolder
                val bitmapOptions = BitmapFactory.Options()
                val requestOptions = decoder.options
                val imageSource = decoder.source
                val rawSource = imageSource.source()
                val exceptionCatcher = StreamHolder(rawSource)
                val bufferedSource = ExifHelper.open(exceptionCatcher)
                // This first pass reads only the dimensions and MIME type, through peek(). The
                // buffered source is not consumed, so the real decode below still starts at byte
                // zero.
                bitmapOptions.inJustDecodeBounds = true
                BitmapFactory.decodeStream(StreamWrapper(bufferedSource.peek(), 1), null, bitmapOptions)
                // BitmapFactory does not propagate read errors itself. StreamHolder records them,
                // and they are rethrown after each pass so an I/O failure is not mistaken for bad
                // image data.
                exceptionCatcher.exception?.let { throw it }
                bitmapOptions.inJustDecodeBounds = false

                val mimeType = bitmapOptions.outMimeType
                val policy = decoder.exifPolicy
                val exifData = when {
                    policy == ExifPolicy.IGNORE -> ExifOrientation.NONE
                    policy == ExifPolicy.SUPPORTED_ONLY &&
                            (mimeType == null || !ExifSupport.mimeTypes.contains(mimeType)) -> ExifOrientation.NONE
                    else -> {
                        val exif = ExifReader(ExifInputStream(StreamWrapper(bufferedSource.peek(), 1)))
                        val orientation = exif.readAttributeInt(1, "Orientation")
                        // EXIF orientations 2, 4, 5 and 7 are mirrored. 3/4 add 180 degrees, 5/8
                        // add 270 and 6/7 add 90. Every other value, including a missing tag,
                        // means no transform.
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees = when (exif.readAttributeInt(1, "Orientation")) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        ExifOrientation(isFlipped, degrees)
                    }
                }
                val rotation = exifData.rotationDegrees
                val flipped = exifData.isFlipped

                exceptionCatcher.exception?.let { throw it }
                bitmapOptions.inMutable = false

                val targetSpace = requestOptions.colorSpace
                val appContext = requestOptions.context
                val size = requestOptions.size

                if (targetSpace != null) {
                    bitmapOptions.inPreferredColorSpace = targetSpace
                }

                bitmapOptions.inPremultiplied = requestOptions.premultipliedAlpha
                var activeConfig: Bitmap.Config? = requestOptions.config
                // Flipping or rotating draws the decoded bitmap through a Canvas below, which a
                // HARDWARE bitmap cannot be used with. A missing or HARDWARE config becomes
                // ARGB_8888 in that case.
                if ((flipped || rotation > 0) && (activeConfig == null || activeConfig == Bitmap.Config.HARDWARE)) {
                    activeConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is taken only for JPEG, since JPEG carries no alpha channel that the
                // 16-bit format would drop.
                if (requestOptions.allowRgb565 && activeConfig == Bitmap.Config.ARGB_8888 &&
                    bitmapOptions.outMimeType == "image/jpeg"
                ) {
                    activeConfig = Bitmap.Config.RGB_565
                }

                val decodedConfig = bitmapOptions.outConfig
                val targetConfig = Bitmap.Config.RGBA_F16
                // A source that decodes natively as RGBA_F16 keeps that config, unless a HARDWARE
                // bitmap was requested.
                bitmapOptions.inPreferredConfig =
                    if (decodedConfig == targetConfig && activeConfig != Bitmap.Config.HARDWARE) targetConfig else activeConfig

                val metadata = imageSource.metadata()
                // For ORIGINAL size with known source density, the decoder rescales from the
                // image's density to the display density instead of sampling.
                if (metadata is DensityInfo && size == DensityUtils.ORIGINAL) {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = true
                    bitmapOptions.inDensity = metadata.density
                    bitmapOptions.inTargetDensity = appContext.resources.displayMetrics.densityDpi
                } else if (bitmapOptions.outWidth > 0 && bitmapOptions.outHeight > 0) {
                    val isSideways = rotation == 90 || rotation == 270
                    val srcWidth = if (!isSideways) bitmapOptions.outWidth else bitmapOptions.outHeight
                    val srcHeight = if (!isSideways) bitmapOptions.outHeight else bitmapOptions.outWidth
                    val scalingAlgorithm = requestOptions.scale
                    val dstWidth = if (size == DensityUtils.ORIGINAL) {
                        srcWidth
                    } else {
                        SecurityUtils.pixelLimit(size.width, scalingAlgorithm)
                    }
                    val dstHeight = if (size == DensityUtils.ORIGINAL) {
                        srcHeight
                    } else {
                        SecurityUtils.pixelLimit(size.height, scalingAlgorithm)
                    }
                    // Sample sizes are powers of two. For a 4000x3000 source and a 1000x1000
                    // target, widthRatio = highestOneBit(4) = 4 and heightRatio = highestOneBit(3)
                    // = 2, so FILL samples by 2 and CROP by 4.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scalingAlgorithm) {
                        ScaleMode.FILL -> Math.min(widthRatio, heightRatio)
                        ScaleMode.CROP -> Math.max(widthRatio, heightRatio)
                    }
                    // When the target is larger than the source, the integer division gives 0 and
                    // highestOneBit(0) is 0. The sample size is clamped to 1 because the decoder
                    // cannot upsample by sampling.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    bitmapOptions.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    // After sampling, this is the fractional scale still needed. In the 4000x3000
                    // FILL case with sample 2, it is max(1000/2000, 1000/1500) = 0.667, so the
                    // short side exactly covers the target.
                    var scaleFactor = when (scalingAlgorithm) {
                        ScaleMode.FILL -> Math.max(widthScale, heightScale)
                        ScaleMode.CROP -> Math.min(widthScale, heightScale)
                    }
                    // With allowInexactSize the image is never upscaled. The result may then be
                    // smaller than requested.
                    if (requestOptions.allowInexactSize && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isExact = scaleFactor == 1.0
                    bitmapOptions.inScaled = !isExact
                    if (!isExact) {
                        if (scaleFactor > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity. Putting
                            // Int.MAX_VALUE on one side keeps that ratio precise. With scaleFactor
                            // 0.5, the pair is MAX_VALUE and about MAX_VALUE / 2.
                            bitmapOptions.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            bitmapOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapOptions.inDensity = Int.MAX_VALUE
                            bitmapOptions.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = false
                }

                // use() closes the buffered source after the full decode, including when decoding
                // throws.
                var rawBitmap = bufferedSource.use { source ->
                    BitmapFactory.decodeStream(StreamWrapper(source, 1), null, bitmapOptions)
                }
                exceptionCatcher.exception?.let { throw it }

                if (rawBitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                // The bitmap's density is set to the display density, so the drawable below
                // reports the pixel size unchanged. Without this, the Int.MAX_VALUE densities
                // above could leak into drawable sizing.
                rawBitmap.density = appContext.resources.displayMetrics.densityDpi

                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = rawBitmap.width / 2.0f
                    val centerY = rawBitmap.height / 2.0f
                    if (flipped) {
                        // The flip is applied before the rotation, both about the center. For
                        // orientation 7 this gives a mirror followed by a 90-degree turn.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, rawBitmap.width.toFloat(), rawBitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    // Rotating about the center of a non-square image by 90 or 270 degrees moves
                    // its bounds off the origin. The translation brings the result back to (0,0)
                    // so nothing is clipped.
                    if (bounds.left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // For 90 and 270 degrees the output swaps width and height.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(
                            rawBitmap.width, rawBitmap.height,
                            rawBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            rawBitmap.height, rawBitmap.width,
                            rawBitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(transformed).drawBitmap(rawBitmap, matrix, DecoderPaints.paint)
                    // The source bitmap is recycled once drawn, and only the transformed copy is
                    // returned.
                    rawBitmap.recycle()
                    rawBitmap = transformed
                }

                val drawable = BitmapDrawable(appContext.resources, rawBitmap)
                // The flag is true whenever the image was sampled or density-scaled, i.e. its size
                // differs from the source.
                DecodeResult(drawable, bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled)
            }
            else -> {
                val layout = payload as SvgRequest
                val req = layout.source
                val streamSrc = layout.options

                val parsedStream = req.source().use { source ->
                    SvgDocument.parse(source.inputStream())
                }

                val rootElement = parsedStream.root
                    ?: throw IllegalArgumentException("SVG document is empty")

                val vbWrapper = rootElement.viewBox
                val viewBox = vbWrapper?.let {
                    RectF(it.minX, it.minY, it.maxX(), it.maxY())
                }

                val docWidth: Float
                val docHeight: Float
                // A viewBox defines the intrinsic size and takes precedence over the root
                // width/height.
                if (viewBox != null) {
                    docWidth = viewBox.width()
                    docHeight = viewBox.height()
                } else {
                    parsedStream.root ?: throw IllegalArgumentException("SVG document is empty")
                    docWidth = parsedStream.size().width
                    parsedStream.root ?: throw IllegalArgumentException("SVG document is empty")
                    docHeight = parsedStream.size().height
                }

                val scale = streamSrc.scale
                val dims = streamSrc.size
                // When the document gives no positive size and ORIGINAL is requested, 512 is used
                // on that axis.
                val fallbackWidth = 512f
                val fallbackHeight = 512f
                val virtualSize = if (dims == DensityUtils.ORIGINAL) {
                    val h = if (docHeight > 0f) docHeight else fallbackHeight
                    val w = if (docWidth > 0f) docWidth else fallbackWidth
                    Pair(w, h)
                } else {
                    Pair(p0_2.o(dims.width, scale), p0_2.o(dims.height, scale))
                }
                val virtualW = virtualSize.first
                val virtualH = virtualSize.second

                val finalWidth: Int
                val finalHeight: Int
                // The scaling keeps the document's aspect ratio. For a 100x50 document and a
                // 300x300 target, FILL uses max(3, 6) = 6 to give 600x300, while CROP uses min(3,
                // 6) = 3 to give 300x150.
                if (docWidth > 0f && docHeight > 0f) {
                    val widthRatio = virtualW / docWidth
                    val heightRatio = virtualH / docHeight
                    val performanceRatio = when (scale) {
                        ScaleMode.FILL -> Math.max(widthRatio, heightRatio)
                        ScaleMode.CROP -> Math.min(widthRatio, heightRatio)
                    }
                    finalWidth = (performanceRatio * docWidth).toInt()
                    finalHeight = (performanceRatio * docHeight).toInt()
                } else {
                    finalWidth = virtualW.roundToInt()
                    finalHeight = virtualH.roundToInt()
                }

                // A viewBox is needed before width and height become 100%. Without one, the
                // content would not be scaled to fill the bitmap.
                if (viewBox == null && docWidth > 0f && docHeight > 0f) {
                    // Set a default viewBox if none exists
                    val viewBoxRoot = parsedStream.root ?: throw IllegalArgumentException("SVG document is empty")
                    viewBoxRoot.viewBox = SvgRect(0f, 0f, docWidth, docHeight)
                }

                val widthRoot = parsedStream.root ?: throw IllegalArgumentException("SVG document is empty")
                widthRoot.width = SvgLength.parse("100%")
                val heightRoot = parsedStream.root ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.height = SvgLength.parse("100%")

                val safeConfig: Bitmap.Config? = streamSrc.config
                // The bitmap is drawn into by a software Canvas, so a missing or HARDWARE config
                // becomes ARGB_8888.
                val preferredConfig = if (safeConfig == null || safeConfig == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    safeConfig
                }

                val bitmap = Bitmap.createBitmap(finalWidth, finalHeight, preferredConfig)

                // A request carrying a "coil#css" parameter is rejected here with
                // ClassCastException, before any drawing.
                if (streamSrc.parameters.values["coil#css"] != null) {
                    throw ClassCastException()
                }

                val canvas = Canvas(bitmap)
                val viewportSize = SvgRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

                val renderer = SvgRenderer()
                renderer.canvas = canvas
                renderer.document = parsedStream
                val documentRoot = parsedStream.root
                if (documentRoot == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = documentRoot.viewBox
                    val aspectRatio = documentRoot.preserveAspectRatio
                    // Renderer state is reset, the defaults are pushed as the base of the state
                    // stack, and the stacks start empty. This happens before any element is
                    // rendered.
                    renderer.state = RendererState()
                    renderer.stateStack = Stack()
                    renderer.updateStyle(renderer.state, SvgStyle.defaults())
                    val state = renderer.state
                    state.viewPort = null
                    state.spacePreserve = false
                    renderer.stateStack.push(RendererState(state))
                    renderer.parentStack = Stack()
                    renderer.matrixStack = Stack()
                    val spacePreserve = documentRoot.spacePreserve
                    if (spacePreserve != null) {
                        renderer.state.spacePreserve = spacePreserve
                    }
                    renderer.beginRender()
                    val viewport = SvgRect(viewportSize)
                    val rootWidth = documentRoot.width
                    if (rootWidth != null) {
                        // The root width/height, set to 100% above, resolve against the bitmap
                        // size, so the viewport spans the whole bitmap.
                        viewport.width = rootWidth.resolve(renderer, viewport.width)
                    }
                    val rootHeight = documentRoot.height
                    if (rootHeight != null) {
                        viewport.height = rootHeight.resolve(renderer, viewport.height)
                    }
                    renderer.renderRoot(documentRoot, viewport, rootViewBox, aspectRatio)
                    renderer.endRender()
                }

                val drawable = BitmapDrawable(streamSrc.context.resources, bitmap)
                // SVG output is always reported as scaled, since it is rasterised at the computed
                // size.
                DecodeResult(drawable, true)
            }
        }
    }
}
