package app.ui.imagetoimage

import accessibility.RestartCallback
import accessibility.Visibility
import adcallbacks.LoadCallback
import adconfig.AdConfiguration
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u_2
import clicks.ClickElement
import co.garrebex.base.data.Ratio
import co.garrebex.base.data.Similarity
import co.garrebex.base.ui.features.img_to_img.Image2ImageViewModel
import co.garrebex.base.ui.features.img_to_img.ImagePromptState
import collections.NodeVector
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.ads.zR
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.h2_2
import com.google.android.gms.internal.play_billing.h0_2
import compose.KeyHashes
import decoding.ElementDecoder
import decoding.SerializationError
import decoding.ValueDecoder
import decoding.ValueDeserializer
import descriptors.GeneratedDescriptor
import descriptors.TypeDescriptor
import draw.Clipping
import effects.ObserverRegistration
import errors.Errors
import exceptions.UnmatchedCase
import font.FontWeightSpec
import geometry.IntBounds
import graphics.ColorUtils
import graphics.Shapes
import icons.AppIcon
import imageloading.Images
import java.io.File
import keys.KeyCodes
import lambdas.ResumeObserver
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnPolicy
import material.Texts
import measure.ContentScales
import measure.LayoutBounds
import measure.MeasureRule
import messages.Concat
import navigation.AppNavController
import nodes.ComposeNodeFactory
import nodes.NodeConstructor
import nodes.NodeCoordinator
import nodes.NodeSetter
import outline.ShapeKind
import permissions.PermissionStateHolder
import picker.AnyMedia
import picker.ImageOnly
import picker.MediaType
import resources.Strings
import rounding.Rects
import runtime.ComposeWriter
import runtime.ComposerSentinels
import runtime.LocalMap
import runtime.RestartScope
import runtime.Updaters
import screens.ImageToImageRestart
import screens.NavigateBackAction
import screens.Spacers
import scroll.ScrollableNode
import scroll.ScrollableNodeCollector
import semantics.Actions
import semantics.NodeConfig
import semantics.PropKey
import semantics.Props
import semantics.ScrollRange
import semantics.SemanticNode
import shape.CornerShapes
import shape.RoundedShape
import strings.StringBuilders
import text.TextStyleSpec
import theme.AppColors
import theme.AppTypography
import theme.ColorTokens
import uimodifier.Alignments
import uimodifier.BoxAlignment
import uimodifier.EmptyModifier
import uimodifier.ModifierChain
import uimodifier.ModifierComposition
import units.Units

/**
 * Every element read delegates to the matching value read and ignores the descriptor and index.
 * beginStructure returns this, so nested structures share one decoder and endStructure does
 * nothing.
 *
 * Out of the build: BaseDecoder (Image2ImageUtils.kt) but its companion's ImageToImageScreen,
 * moved here as it was. It needs classes that exist nowhere (README).
 */
abstract class BaseDecoderUnbuilt : ValueDecoder, ElementDecoder {

    companion object {

        @JvmStatic
        fun PermissionResumeEffect(
            permissionState: PermissionStateHolder,
            event: Lifecycle.Event,
            composer: ComposeWriter,
            changed: Int
        ) {
            var lifecycleEvent = event
            composer.startRestartGroup(-1770945943)
            // Only permissionState is compared. 0x30 is always set, so event never marks the body
            // dirty.
            val dirty = (if (composer.changed(permissionState)) 4 else 2) or changed or 0x30
            // Skips only when permissionState reports unchanged and the composer allows skipping.
            if ((dirty and 0x5b) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                // Whenever the body runs, the event argument is replaced by ON_RESUME. From then
                // on the observer and the restart block both use ON_RESUME.
                lifecycleEvent = Lifecycle.Event.ON_RESUME
                composer.startReplaceableGroup(-899069773)
                val stateChanged = (dirty and 0xe) == 4
                var observer = composer.rememberedValue()
                // The observer is rebuilt only when permissionState changed or nothing is
                // remembered yet.
                if (stateChanged || observer === ComposerSentinels.empty) {
                    observer = ResumeObserver(2, lifecycleEvent, permissionState)
                    composer.updateRememberedValue(observer)
                }
                val lifecycleObserver = observer as u_2
                composer.end(false)
                val lifecycle: Lifecycle = (composer.consume(LocalLifecycleOwner) as LifecycleOwner).lifecycle
                Updaters.disposableEffect(lifecycle, lifecycleObserver, ObserverRegistration(3, lifecycle, lifecycleObserver), composer)
            }
            val scope: RestartScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartCallback(permissionState, lifecycleEvent, changed, 20)
            }
        }

        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked first, so an out-of-range index gives IndexOutOfBoundsException
            // even when fromIndex > toIndex too. toIndex is exclusive: (2, 5, 5) and an empty
            // range (3, 3, 5) pass, while (3, 2, 5) throws IllegalArgumentException.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    StringBuilders.startMessage(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size)
                        .toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(Concat.join(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
            }
        }

        @JvmStatic
        fun clickable(flags: Int, onClick: () -> Unit, modifier: ModifierChain, enabled: Boolean): ModifierChain {
            // bit 1 of flags means "enabled" was not passed and defaults to true
            val isEnabled = if ((flags and 1) != 0) true else enabled
            return ModifierComposition.then(modifier, ClickElement(isEnabled, onClick))
        }

        @JvmStatic
        fun mintegralAdError(code: Int, message: String): AdError {
            // Only the domain string differs between this factory and the next. Code and message
            // pass through unchanged.
            return AdError(code, message, "com.google.ads.mediation.mintegral")
        }

        @JvmStatic
        fun mbridgeAdError(code: Int, message: String): AdError {
            return AdError(code, message, "com.mbridge.msdk")
        }

        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return KeyCodes.toKey(event.keyCode)
        }

        @JvmStatic
        fun parentOrTagParent(view: View): ViewParent? {
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            // A view with no parent falls back to a ViewParent stored under this tag id. A tag of
            // any other type counts as no parent.
            val tag = view.getTag(2131362686)
            if (tag is ViewParent) {
                return tag
            }
            return null
        }

        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            // Maps KeyEvent.ACTION_DOWN (0) to 2 and ACTION_UP (1) to 1. Any other action gives 0.
            val action = event.action
            if (action != 0) {
                if (action != 1) {
                    return 0
                }
                return 1
            }
            return 2
        }

        @JvmStatic
        fun mimeTypeOf(mediaType: MediaType): String? {
            if (mediaType is ImageOnly) {
                return "image/*"
            }
            // AnyMedia yields null, meaning no type filter. Any other MediaType subtype throws
            // UnmatchedCase.
            if (mediaType !is AnyMedia) {
                throw UnmatchedCase(0, 0)
            }
            return null
        }

        /**
         * Walks the visible semantics subtree of [node] and reports every node that can scroll
         * vertically, together with its depth and bounds in the root.
         */
        @JvmStatic
        fun collectScrollableNodes(node: SemanticNode, depth: Int, collector: ScrollableNodeCollector) {
            // An explicit stack handles non-scrollable nodes without recursion. The 16 only sizes
            // the initial array.
            val pending = NodeVector(arrayOfNulls<SemanticNode>(16))
            var children: List<*> = node.children(false, false)
            while (true) {
                // Pushes the current child list onto the stack. The loop comes back here for each
                // visible non-scrollable node's children, so depth counts only scrollable
                // ancestors.
                pending.addAll(pending.size, children)
                while (true) {
                    var index = pending.size
                    if (index == 0) {
                        return
                    }
                    // Pops from the end of the stack, so siblings are visited last to first.
                    index--
                    val child = pending.removeAt(index) as SemanticNode
                    val hidden = Visibility.isHidden(child)
                    val config: NodeConfig = child.config
                    val props = config.props
                    // A hidden node, or one marked invisibleToUser, is dropped together with its
                    // whole subtree.
                    if (!hidden && !props.containsKey(Props.invisibleToUser)) {
                        // A visible node without a coordinator throws IllegalStateException
                        // instead of being skipped.
                        val coordinator: NodeCoordinator = child.coordinator()
                            ?: throw Errors.illegalState("Expected semantics node to have a coordinator.")
                        val bounds: IntBounds = Rects.toIntBounds(LayoutBounds.boundsInRoot(coordinator))
                        // Zero or negative width or height drops the node and its whole subtree.
                        // For example, bounds with left 10 and right 10 fail this test.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            // A node counts only when it has both a scrollBy action and a vertical
                            // range whose maxValue is above 0. A maxValue of 0 means there is
                            // nothing to scroll.
                            val scrollByKey: PropKey = Actions.scrollBy
                            val scrollBy = config.props.get(scrollByKey) as Function2<*, *, *>?
                            val range = props.get(Props.verticalScrollRange) as ScrollRange?
                            if (scrollBy != null && range != null && ((range.maxValue as Function0<*>).invoke() as Number).toFloat() > 0.0f) {
                                // A scrollable node's subtree is walked by recursion at the
                                // incremented depth. The loop then carries on with the rest of the
                                // stack.
                                val nextDepth = depth + 1
                                collector.invoke(ScrollableNode(child, nextDepth, bounds, coordinator))
                                collectScrollableNodes(child, nextDepth, collector)
                                continue
                            }
                            // A visible node that cannot scroll adds its children to the same
                            // stack at the current depth.
                            children = child.children(false, false)
                            break
                        }
                    }
                }
            }
        }

        /** Escapes bytes as a C-style string literal body, using octal for non-printable bytes. */
        @JvmStatic
        fun escapeBytes(bytes: h0_2): String {
            // Initial capacity equals the byte count, and escapes only make the result longer.
            val builder = StringBuilder(bytes.g())
            var index = 0
            while (index < bytes.g()) {
                val value = bytes.a(index)
                // Named escapes are checked before the printable range, so quote, apostrophe and
                // backslash are escaped even though they are printable.
                when (value.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toInt().toChar())
                        } else {
                            // Writes three octal digits from the low 8 bits. The masks also cover
                            // a negative byte: -56 (0xC8) gives \310, and 0 gives \000.
                            builder.append('\\')
                            builder.append(((value.toInt() ushr 6 and 3) + 48).toChar())
                            builder.append(((value.toInt() ushr 3 and 7) + 48).toChar())
                            builder.append(((value.toInt() and 7) + 48).toChar())
                        }
                    }
                }
                index++
            }
            return builder.toString()
        }
    }

    override fun decodeIntElement(descriptor: TypeDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun decodeLongElement(descriptor: TypeDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeEnum(enumDescriptor: TypeDescriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeByteElement(descriptor: GeneratedDescriptor, index: Int): Byte {
        return decodeByte()
    }

    /**
     * Every untyped decode method here calls this first. Unless a subclass overrides it to return
     * normally, it throws SerializationError, and the NullPointerException that follows is never
     * reached.
     */
    open fun decodeValue() {
        val message = "${this::class} can't retrieve untyped values"
        throw SerializationError(message)
    }

    open fun viewDragRange(view: View): Int {
        return 0
    }

    open fun dragRangeDefault(): Int {
        return 0
    }

    open fun onViewEvent(value: Int, view: View) {}

    override fun beginStructure(descriptor: TypeDescriptor): ElementDecoder {
        return this
    }

    override fun endStructure(descriptor: TypeDescriptor) {
    }

    override fun decodeCharElement(descriptor: GeneratedDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun decodeFloatElement(descriptor: TypeDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun <T> decodeSerializableValue(deserializer: ValueDeserializer<T>): T {
        return deserializer.deserialize(this)
    }

    override fun <T> decodeSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: ValueDeserializer<T>,
        previousValue: T?
    ): T {
        // previousValue, descriptor and index are ignored, so each element is decoded fresh.
        return decodeSerializableValue(deserializer)
    }

    /**
     * Looks up the element's own descriptor before delegating. The base decodeInline returns this.
     */
    override fun decodeInlineElement(descriptor: GeneratedDescriptor, index: Int): ValueDecoder {
        return decodeInline(descriptor.elementDescriptor(index))
    }

    override fun decodeBooleanElement(descriptor: TypeDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun decodeInline(descriptor: TypeDescriptor): ValueDecoder {
        return this
    }

    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeDouble(): Double {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeDoubleElement(descriptor: TypeDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeStringElement(descriptor: TypeDescriptor, index: Int): String {
        return decodeString()
    }

    override fun decodeShortElement(descriptor: GeneratedDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun <T> decodeNullableSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: ValueDeserializer<T>,
        previousValue: T?
    ): T? {
        // Returns null only for a non-nullable deserializer when decodeNotNullMark is false. The
        // base decodeNotNullMark always returns true, so by default the value is always decoded.
        if (!deserializer.descriptor.isNullable() && !decodeNotNullMark()) {
            return null
        }
        return decodeSerializableValue(deserializer)
    }

    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeNotNullMark(): Boolean {
        return true
    }

    abstract override fun decodeByte(): Byte

    abstract fun clampFirst(value: Int, view: View): Int

    abstract fun clampSecond(value: Int, view: View): Int

    abstract fun loadAdWithId(context: Context, placementId: String, configuration: AdConfiguration, callback: LoadCallback, listener: zR)

    abstract fun loadAd(context: Context, configuration: AdConfiguration, callback: LoadCallback, listener: zR)

    abstract fun onStateChanged(state: Int)

    abstract fun onPositionChanged(view: View, x: Int, y: Int)

    abstract fun onReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun tryCapture(pointerId: Int, view: View): Boolean

    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeShort(): Short
}
