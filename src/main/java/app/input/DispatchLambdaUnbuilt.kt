package app.input

// The cases of DispatchLambda that can't compile here (README), as the first commit wrote them;
// this file is not in the build. The built class keeps case 15.

import android.content.Context
import android.graphics.Matrix
import android.view.Choreographer
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.r0_2
import app.action.ActionLambda
import app.actor.SimpleActor
import app.annotated.AnnotatedRange
import app.annotated.AnnotatedStringBuilder
import app.annotated.LinkAnnotation
import app.annotated.MutableRange
import app.annotated.TextLayoutResult
import app.cache.CacheDrawScope
import app.color.ColorProducer
import app.compose.ComposableLambda
import app.datastore.UpdateMessage
import app.draw.DrawScope
import app.drawing.DrawBehindLambda
import app.focus.FocusManager
import app.focus.FocusOwner
import app.font.AsyncFontLoader
import app.font.AsyncTypefaceResult
import app.font.CachedTypeface
import app.font.DefaultFontFamily
import app.font.Font
import app.font.FontFamilyResolver
import app.font.FontListFamily
import app.font.FontWeight
import app.font.ImmutableTypefaceResult
import app.font.NamedFontFamily
import app.font.PlatformTypefaces
import app.font.TypefaceKey
import app.font.TypefaceRequest
import app.font.TypefaceResult
import app.graphics.AndroidPath
import app.graphics.GraphicsLayerScope
import app.graphics.Outline
import app.graphics.OutlineDrawing
import app.graphics.Shape
import app.key.KeyEventHolder
import app.key.KeyEventInfo
import app.layout.Placeable
import app.layout.PlacementScope
import app.list.ItemFactory
import app.meta.components.DeserializationComponents
import app.meta.deserialized.DeserializedAnnotations
import app.meta.deserialized.DeserializedClass
import app.meta.descriptors.EnumEntryDescriptor
import app.meta.entries.EnumEntries
import app.meta.name.Name
import app.meta.proto.EnumEntryProto
import app.meta.source.SourceElement
import app.meta.storage.LazyValue
import app.meta.storage.StorageManager
import app.platform.ObservedValue
import app.platform.RecordingConnection
import app.ref.WeakHandle
import app.runtime.BroadcastClock
import app.runtime.Composition
import app.runtime.FrameAwaiter
import app.runtime.Recomposer
import app.runtime.RecomposerState
import app.runtime.StateValue
import app.saveable.SaveableRegistry
import app.selection.SelectionManager
import app.semantics.AccessibilityAction
import app.semantics.ActionKeys
import app.semantics.SemanticsConfig
import app.semantics.SemanticsProps
import app.session.SessionHandler
import app.shape.PathShape
import app.sheet.SheetAction
import app.sheet.SheetState
import app.sheet.SheetValue
import app.sheet.StateHolder
import app.state.Anchor
import app.state.AnchoredLayout
import app.state.LayoutHandle
import app.support.PermanentCache
import app.support.ReadObserver
import app.sync.SyncLock
import app.synthesis.FontSynthesizer
import app.text.AnnotationScope
import app.text.ConditionLambda
import app.text.HandleState
import app.text.LayoutMeasurer
import app.text.LinkScope
import app.text.LinkStateHolder
import app.text.StyleLambda
import app.text.SuspendTask
import app.text.TextFieldState
import app.text.TextHelpers
import app.textinput.InputViewHost
import app.unit.IntOffset
import app.waiters.WaiterList
import com.facebook.appevents.o_2
import com.google.android.gms.internal.ads.Hn
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Each instance runs the body for its _caseId and casts the two captured values to that case's
 * types, so the values must be built to match the id or invoke fails with a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambdaUnbuilt(
    val _caseId: Int,
    val _capturedFirst: Any?,
    val _capturedSecond: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * linkScope is not kept; case 12 reads only the range and the state holder.
     */
    constructor(linkScope: LinkScope, range: AnnotatedRange, stateHolder: LinkStateHolder) :
        this(12, range, stateHolder)

    override operator fun invoke(p1: Any?): Any? = when (_caseId) {
        0 -> {
            val context = _capturedFirst as Context
            val callbacks = _capturedSecond as ImageCacheCallbacks
            // The callbacks are registered on the application context. The returned DisposeLambda
            // is given the same context and callbacks.
            context.applicationContext.registerComponentCallbacks(callbacks)
            DisposeLambda(0, context, callbacks)
        }
        1 -> {
            val context = _capturedFirst as Context
            val callbacks = _capturedSecond as ResourceCacheCallbacks
            context.applicationContext.registerComponentCallbacks(callbacks)
            DisposeLambda(1, context, callbacks)
        }
        2 -> InputSession(
            _capturedFirst as InputViewHost,
            SessionHandler(_capturedSecond as InputSessionOwner, 1)
        )
        3 -> {
            val session = _capturedFirst as InputSession
            // The disposed flag is set and the connections are emptied in one locked block, so
            // another holder of the lock never sees a disposed session that still lists
            // connections.
            synchronized(session.lock) {
                session.disposed = true
                val connections = session.connections
                val content = connections.content
                val size = connections.size
                for (index in 0 until size) {
                    // Connections are held weakly. A collected entry reads as null and is skipped,
                    // but it is still dropped by the clear below.
                    val connection = (content[index] as WeakHandle).get() as RecordingConnection?
                    if (connection != null) {
                        val delegate = connection.delegate
                        if (delegate != null) {
                            connection.disposeDelegate(delegate)
                            connection.delegate = null
                        }
                    }
                }
                session.connections.clear()
            }
            // The active session is cleared and input is stopped only after the lock is released
            // and every delegate has been let go.
            val sessionState = (_capturedSecond as InputSessionOwner).sessionState
            sessionState.activeSession.set(null)
            sessionState.inputMethod.stopInput()
            Unit
        }
        4 -> {
            val dispatcher = _capturedFirst as FrameDispatcher
            val callback = _capturedSecond as PendingFrameCallback
            synchronized(dispatcher.lock) {
                // The removal happens under the same lock that guards the callbacks list.
                dispatcher.callbacks.remove(callback)
            }
            Unit
        }
        5 -> {
            ((_capturedFirst as FrameClock).choreographer as Choreographer)
                .removeFrameCallback(_capturedSecond as PendingFrameCallback)
            Unit
        }
        6 -> {
            val owners = p1 as ViewTreeOwners
            val content = _capturedSecond as Function2<Any?, Any?, Any?>
            val composition = _capturedFirst as WrappedComposition
            if (!composition.disposed) {
                val lifecycle = owners.lifecycleOwner.lifecycle
                composition.lastContent = content

                // The first call only registers the observer. Later calls apply the content at
                // once if the lifecycle is at least CREATED; otherwise only lastContent is
                // updated. A disposed composition ignores new content.
                if (composition.addedToLifecycle == null) {
                    composition.addedToLifecycle = lifecycle
                    lifecycle.addObserver(composition)

                } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                    composition.original.setContent(
                        ComposableLambda(-2000640158, ContentLambda(composition, content, 1), true)
                    )
                }
            }
            Unit
        }
        7 -> {
            // The callback runs only when the new value is not equal to the captured one; a null
            // on both sides counts as equal.
            val value = p1 as ObservedValue?
            if (_capturedFirst as ObservedValue? != value) {
                (_capturedSecond as Function1<Any?, Any?>).invoke(value)
            }
            Unit
        }
        8 -> {
            val event = (p1 as KeyEventHolder).nativeKeyEvent
            // The event is consumed only for event type 1 of this key while a selection handle is
            // shown. Other event types of the same key return false so they can reach other
            // handlers.
            if ((_capturedFirst as TextFieldState).handleState() == HandleState.Selection &&
                event.keyCode == 4
            ) {
                if (KeyEventInfo.typeOf(event) == 1) {
                    (_capturedSecond as SelectionManager).clearSelection(null)
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        9 -> {
            val scope = p1 as PlacementScope
            val placements = TextHelpers.placeInlineContent(
                _capturedFirst as List<*>,
                (_capturedSecond as LayoutMeasurer).offsetsProvider as Function0<*>
            )
            if (placements != null) {
                for (index in 0 until placements.size) {
                    val (placeable, offset) = placements[index] as Pair<*, *>
                    PlacementScope.place(
                        scope,
                        placeable as Placeable,
                        if (offset != null) ((offset as Function0<*>).invoke() as IntOffset).packedValue else 0L
                    )
                }
            }
            Unit
        }
        10 -> {
            val event = (p1 as KeyEventHolder).nativeKeyEvent
            val focusManager = _capturedFirst as FocusManager
            val device = event.device
            // Any other key, or an event that fails the checks above, returns false so it keeps
            // propagating.
            var handled = false
            // only hardware D-pad key-down events that do not come from a keyboard
            if (device != null && device.supportsSource(513) &&
                !device.isVirtual && KeyEventInfo.typeOf(event) == 2 && event.source != 257
            ) {
                if (TextHelpers.isKey(19, event)) {
                    handled = (focusManager as FocusOwner).moveFocus(5)
                } else if (TextHelpers.isKey(20, event)) {
                    handled = (focusManager as FocusOwner).moveFocus(6)
                } else if (TextHelpers.isKey(21, event)) {
                    handled = (focusManager as FocusOwner).moveFocus(3)
                } else if (TextHelpers.isKey(22, event)) {
                    handled = (focusManager as FocusOwner).moveFocus(4)
                } else if (TextHelpers.isKey(23, event)) {
                    val keyboard = (_capturedSecond as TextFieldState).keyboardController
                    if (keyboard != null) {
                        (keyboard as AndroidKeyboardController).show()
                    }
                    // The event counts as handled even when there is no keyboard controller to
                    // show.
                    handled = true
                }
            }
            handled
        }
        11 -> DisposeLambda(2, _capturedFirst as StateValue, _capturedSecond as SaveableRegistry)
        12 -> {
            val scope = p1 as AnnotationScope
            val interactionState = (_capturedSecond as LinkStateHolder).interactionState
            val range = _capturedFirst as AnnotatedRange
            val link = range.item as LinkAnnotation
            val baseStyle = link.styles()?.style

            // Styles stack in the order base, focused, hovered, pressed. Each layer is read only
            // when its interaction bit (1, 2, 4) is set and is passed to merge on the style built
            // so far.
            var focusedStyle = if ((interactionState.intValue() and 1) != 0) link.styles()?.focusedStyle else null
            if (baseStyle != null) {
                focusedStyle = baseStyle.merge(focusedStyle)
            }
            var hoveredStyle = if ((interactionState.intValue() and 2) != 0) link.styles()?.hoveredStyle else null
            if (focusedStyle != null) {
                hoveredStyle = focusedStyle.merge(hoveredStyle)
            }
            val pressedStyle = if ((interactionState.intValue() and 4) != 0) link.styles()?.pressedStyle else null
            val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

            val replaced = Ref.ObjectRef<Any?>()
            val text = scope.text
            val mapper = StyleLambda(1, replaced, range, mergedStyle)
            val builder = AnnotatedStringBuilder(text)
            val annotations = builder.annotations
            for (index in 0 until annotations.size) {
                // Each annotation is rewritten through the mapper and stored back at the same
                // index, so the count and order of annotations do not change.
                val mapped = mapper.invoke((annotations[index] as MutableRange).toRange(Int.MIN_VALUE)) as AnnotatedRange
                annotations[index] = MutableRange(mapped.item, mapped.start, mapped.end, mapped.tag)
            }
            scope.result = builder.toAnnotatedString()
            Unit
        }
        13 -> {
            val layerScope = p1 as GraphicsLayerScope
            val linkScope = _capturedFirst as LinkScope
            val range = _capturedSecond as AnnotatedRange

            // The clip is set only when the condition holds, a layout exists and the range is
            // still visible. Otherwise the layer's shape and clip are left as they were.
            val isShown = ConditionLambda(linkScope, 2).invoke() as Boolean
            var shape: PathShape? = null
            var path: AndroidPath? = null
            if (isShown) {
                val layout = linkScope.layoutState.value as TextLayoutResult?
                if (layout != null) {
                    val multiParagraph = layout.multiParagraph
                    val visibleRange = LinkScope.clipRange(range, layout)
                    if (visibleRange != null) {
                        val end = visibleRange.end
                        val start = visibleRange.start
                        path = layout.getPathForRange(start, end)
                        val startBox = layout.getBoundingBox(start)
                        // The range end is exclusive, so the last character's box is taken at end
                        // - 1.
                        val lastOffset = end - 1
                        val endBox = layout.getBoundingBox(lastOffset)
                        // On a single line, the left edge is the smaller of the first and last
                        // boxes' lefts; a range spanning lines starts from 0. For example, boxes
                        // with lefts 40 and 90 on one line give 40.
                        val left = if (multiParagraph.getLineForOffset(start) == multiParagraph.getLineForOffset(lastOffset)) {
                            Math.min(endBox.left, startBox.left)
                        } else {
                            0.0f
                        }
                        val top = startBox.top

                        // move the path so that the range's top-left corner sits at the origin
                        val matrix = path.matrix
                        if (matrix == null) {
                            path.matrix = Matrix()
                        } else {
                            matrix.reset()
                        }
                        path.matrix!!.setTranslate(-left, -top)
                        // The path is transformed in place. For example, with left 40 and top 12
                        // it moves by (-40, -12), so the shape's coordinates are relative to the
                        // layer.
                        path.internalPath.transform(path.matrix!!)
                    }
                }
            }
            if (path != null) {
                shape = PathShape(path, 4)
            }
            if (shape != null) {
                layerScope.setShape(shape)
                layerScope.setClip(true)
            }
            Unit
        }

        14 -> {
            val scope = p1 as PlacementScope
            (_capturedFirst as List<*>?)?.forEach { entry ->
                val (placeable, offset) = entry as Pair<*, *>
                PlacementScope.place(scope, placeable as Placeable, (offset as IntOffset).packedValue)
            }
            (_capturedSecond as List<*>?)?.forEach { entry ->
                val (placeable, offsetProvider) = entry as Pair<*, *>
                PlacementScope.place(
                    scope,
                    placeable as Placeable,
                    if (offsetProvider != null) ((offsetProvider as Function0<*>).invoke() as IntOffset).packedValue else 0L
                )
            }
            Unit
        }

        16 -> {
            val name = p1 as Name
            val entries = _capturedFirst as EnumEntries
            // A name with no proto yields null rather than a descriptor.
            val proto = (entries.protosByName as LinkedHashMap<Any?, Any?>)[name] as EnumEntryProto?

            if (proto != null) {
                val owner = _capturedSecond as DeserializedClass
                val context = owner.context
                EnumEntryDescriptor.create(
                    (context.a as DeserializationComponents).storageManager as StorageManager,
                    owner,
                    name,
                    entries.memberNames as LazyValue,
                    DeserializedAnnotations(
                        (context.a as DeserializationComponents).storageManager as StorageManager,
                        ProviderLambda(9, owner, proto)
                    ),
                    SourceElement.NO_SOURCE
                )
            } else {
                null
            }
        }

        17 -> {
            val config = p1 as SemanticsConfig
            val scope = _capturedSecond as CoroutineScope
            val sheet = _capturedFirst as SheetState
            val draggable = sheet.draggableState

            // No accessibility actions are added while the sheet is hidden. When it is visible,
            // dismiss is always offered, expand only from HalfExpanded, and collapse only when a
            // HalfExpanded anchor exists.
            if (sheet.isVisible()) {
                SemanticsProps.dismiss(config, SheetAction(1, sheet, scope))
                val current = draggable.currentValueState.value
                if (current == SheetValue.HalfExpanded) {
                    config.set(
                        ActionKeys.EXPAND,
                        AccessibilityAction(null, SheetAction(2, sheet, scope))
                    )
                } else if (draggable.anchors().anchorMap.containsKey(SheetValue.HalfExpanded)) {
                    config.set(
                        ActionKeys.COLLAPSE,
                        AccessibilityAction(null, SheetAction(3, sheet, scope))
                    )
                }
            }
            Unit
        }

        18 -> {
            val config = p1 as SemanticsConfig
            SemanticsProps.setDescription(config, _capturedFirst as String)
            config.set(
                ActionKeys.CLICK,
                AccessibilityAction(null, ActionLambda(1, _capturedSecond as Function0<*>)),
            )
            Unit
        }

        19 -> {
            val handle = p1 as LayoutHandle
            val holder = _capturedFirst as StateHolder
            val anchor = _capturedSecond as Anchor
            // Each layout pass replaces the state with a new AnchoredLayout for this anchor.
            holder.state.value = AnchoredLayout(anchor, handle)
            Unit
        }

        20 -> {
            val index = (p1 as Number).toInt()
            (_capturedFirst as ItemFactory).invoke(index, (_capturedSecond as List<*>)[index])
        }

        21 -> {
            OutlineDrawing.drawOutline(p1 as DrawScope, _capturedFirst as Outline, (_capturedSecond as ColorProducer).color(), 60)
            Unit
        }

        22 -> {
            val cacheScope = p1 as CacheDrawScope
            val outline = (_capturedFirst as Shape)
                .createOutline(
                    cacheScope.cacheParams.size(),
                    cacheScope.cacheParams.layoutDirection,
                    cacheScope
                )
            // The outline is built once in the cache block. Case 21 reads the color at draw time,
            // so a color change does not require rebuilding the outline.
            val drawOutline = DispatchLambda(21, outline, _capturedSecond as ColorProducer)
            cacheScope.onDrawBehind(DrawBehindLambda(drawOutline, 15))
        }

        23 -> {
            val clock = _capturedFirst as BroadcastClock
            val awaiter = _capturedSecond as FrameAwaiter
            synchronized(clock.lock) {
                clock.awaiters.remove(awaiter)
                // The counter is reset only once the last awaiter is gone and only under the clock
                // lock, so it cannot be zeroed while awaiters remain.
                if (clock.awaiters.isEmpty()) {
                    clock.awaitersCount.set(0)
                }
            }
            Unit
        }

        24 -> {
            val waiterList = _capturedFirst as WaiterList
            val continuation = _capturedSecond as CancellableContinuation<*>
            synchronized(waiterList.lock) {
                (waiterList.waiters as ArrayList<Any?>).remove(continuation)
            }
            Unit
        }
        25 -> {
            // Only when there is a shutdown cause: a CancellationException error is dropped, and
            // any other error is passed to o_2.e together with the cause. closeCause and ShutDown
            // are set under stateLock in every case.
            var error = p1 as Throwable?
            val recomposer = _capturedFirst as Recomposer
            val cause = _capturedSecond as Throwable?
            synchronized(recomposer.stateLock) {
                if (cause != null) {
                    if (error is CancellationException) {
                        error = null
                    }
                    if (error != null) {
                        o_2.e(cause, error)
                    }
                }
                recomposer.closeCause = cause
                recomposer.state.value = RecomposerState.ShutDown
            }
            Unit
        }
        26 -> {
            (_capturedFirst as Composition).recordReadOf(p1)
            val parentObserver = _capturedSecond as ReadObserver?
            if (parentObserver != null) {
                parentObserver.onRead(p1)
            }
            Unit
        }
        27 -> resolveTypeface(p1)
        28 -> {
            val result = p1 as TypefaceResult
            val cache = _capturedFirst as Hn
            val request = _capturedSecond as TypefaceRequest

            // Under cache.b, cacheable results are handed to l and the others to m, keyed by the
            // request.
            synchronized(cache.b as SyncLock) {
                when {
                    result.isCacheable() -> (cache.c as r0_2).l(request, result)
                    else -> (cache.c as r0_2).m(request)
                }
            }
            Unit
        }
        else -> {
            val cause = p1 as Throwable?
            (_capturedFirst as CallbackLambda).invoke(cause)
            val messageQueue = (_capturedSecond as SimpleActor).messageQueue

            // The queue is closed before the drain, so the loop only has to empty what was already
            // queued. Each pending ack fails with the cause, or with a CancellationException when
            // there is none.
            messageQueue.close(cause)

            // fail every update that is still queued
            do {
                val updateMessage = messageQueue.tryReceive().getOrNull()

                updateMessage?.let { message ->
                    (message as UpdateMessage).ack.completeExceptionally(
                        cause
                            ?: CancellationException(
                                "DataStore scope was cancelled before updateData could complete"
                            )
                    )
                }
            } while (updateMessage != null)
            Unit
        }
    }

    private fun resolveTypeface(p1: Any?): Any? {
        val onAsyncCompletion = p1 as Function1<Any?, Any?>
        val resolver = _capturedFirst as FontFamilyResolver
        val adapter = resolver.asyncAdapter
        val request = _capturedSecond as TypefaceRequest
        val loader = resolver.platformLoader
        val createDefault = resolver.createDefaultTypeface
        val family = request.fontFamily
        var result: Any?
        if (family !is FontListFamily) {
            result = null
        } else {
            val fonts = family.fonts
            val weight = request.fontWeight
            val style = request.fontStyle

            // Font choice: exact weight and style first; failing that, the nearest weight among
            // fonts of the requested style, or among all fonts when none has that style.
            var matched = ArrayList<Any?>(fonts.size)
            for (index in 0 until fonts.size) {
                val font = fonts[index]
                if ((font as Font).weight == weight && font.style == style) {
                    matched.add(font)
                }
            }
            if (matched.isEmpty()) {
                val sameStyle = ArrayList<Any?>(fonts.size)
                for (index in 0 until fonts.size) {
                    val font = fonts[index]
                    if ((font as Font).style == style) {
                        sameStyle.add(font)
                    }
                }
                val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
                val target = weight.value
                // For a request below Normal, the nearest lighter weight wins and the nearest
                // heavier one is the fallback. With candidates at target-100 and target+100, the
                // lighter one is chosen.
                if (weight.compareTo(FontWeight.Normal) < 0) {
                    // light request: nearest lighter weight, else nearest heavier one
                    var lighter: FontWeight? = null
                    var heavier: FontWeight? = null
                    for (index in 0 until candidates.size) {
                        val candidate = (candidates[index] as Font).weight
                        val value = candidate.value
                        if (value < target) {
                            if (lighter == null || value > lighter.value) {
                                lighter = candidate
                            }
                        } else {
                            // This else-branch only sees values at or above the target, so this
                            // test means an exact weight match, which ends the scan and is used
                            // directly.
                            if (value <= target) {
                                lighter = candidate
                                heavier = lighter
                                break
                            }
                            if (heavier == null || value < heavier.value) {
                                heavier = candidate
                            }
                        }
                    }
                    if (lighter == null) {
                        lighter = heavier
                    }
                    // Every candidate with the chosen weight is kept, but only the first one is
                    // loaded below. If no weight was chosen, the list stays empty and the default
                    // typeface is used.
                    matched = ArrayList(candidates.size)
                    for (index in 0 until candidates.size) {
                        val font = candidates[index]
                        if ((font as Font).weight == lighter) {
                            matched.add(font)
                        }
                    }
                } else {
                    val medium = FontWeight.Medium
                    if (weight.compareTo(medium) > 0) {
                        // bold request: nearest heavier weight, else nearest lighter one
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (index in 0 until candidates.size) {
                            val candidate = (candidates[index] as Font).weight
                            val value = candidate.value
                            if (value < target) {
                                if (lighter == null || value > lighter.value) {
                                    lighter = candidate
                                }
                            } else {
                                if (value <= target) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || value < heavier.value) {
                                    heavier = candidate
                                }
                            }
                        }
                        // The heavier weight wins whenever one exists. With candidates at
                        // target-100 and target+100, the heavier one is chosen even though both
                        // are equally close.
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matched = ArrayList(candidates.size)
                        for (index in 0 until candidates.size) {
                            val font = candidates[index]
                            if ((font as Font).weight == lighter) {
                                matched.add(font)
                            }
                        }
                    } else {
                        // medium request: search up to the medium weight first
                        var lighter: FontWeight? = null
                        var heavier: FontWeight? = null
                        for (index in 0 until candidates.size) {
                            val candidate = (candidates[index] as Font).weight
                            // Weights above Medium are ignored in this pass, so a medium request
                            // settles on a weight no heavier than Medium whenever the family has
                            // one.
                            if (candidate.value <= medium.value) {
                                val value = candidate.value
                                if (value < target) {
                                    if (lighter == null || value > lighter.value) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (value <= target) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.value) {
                                        heavier = candidate
                                    }
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matched = ArrayList(candidates.size)
                        for (index in 0 until candidates.size) {
                            val font = candidates[index]
                            if ((font as Font).weight == lighter) {
                                matched.add(font)
                            }
                        }
                        // Only reached when no candidate is at or below Medium. This pass then
                        // looks only at weights from Medium upwards.
                        if (matched.isEmpty()) {
                            // nothing up to medium: search from the medium weight upwards
                            val threshold = FontWeight.Medium
                            var lighterFallback: FontWeight? = null
                            var heavierFallback: FontWeight? = null
                            for (index in 0 until candidates.size) {
                                val candidate = (candidates[index] as Font).weight
                                if (threshold == null || candidate.value >= threshold.value) {
                                    val value = candidate.value
                                    if (value < target) {
                                        if (lighterFallback == null || value > lighterFallback.value) {
                                            lighterFallback = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            lighterFallback = candidate
                                            heavierFallback = lighterFallback
                                            break
                                        }
                                        if (heavierFallback == null || value < heavierFallback.value) {
                                            heavierFallback = candidate
                                        }
                                    }
                                }
                            }
                            if (heavierFallback != null) {
                                lighterFallback = heavierFallback
                            }
                            matched = ArrayList(candidates.size)
                            for (index in 0 until candidates.size) {
                                val font = candidates[index]
                                if ((font as Font).weight == lighterFallback) {
                                    matched.add(font)
                                }
                            }
                        }
                    }
                }
            }

            val cache = adapter.typefaceCache
            val outcome: Pair<List<*>?, Any?>
            // A cached entry is looked up in resultCache first and then in permanentCache, all
            // under the cache lock. On a miss, the font is loaded outside the lock.
            if (matched.size > 0) {
                val font = matched[0] as Font
                val cached = synchronized(cache.lock as SyncLock) {
                    val key = TypefaceKey(font)
                    ((cache.resultCache as r0_2).h(key) ?: (cache.permanentCache as PermanentCache).get(key)) as CachedTypeface?
                }
                var typeface: Any?
                if (cached != null) {
                    typeface = cached.result
                } else {
                    // A failed load does not propagate; the default typeface for the request is
                    // used instead and is cached under this font's key.
                    typeface = try {
                        loader.loadBlocking(font)
                    } catch (e: Exception) {
                        createDefault.invoke(request)
                    }
                    val key = TypefaceKey(font)
                    synchronized(cache.lock as SyncLock) {
                        // A null load result is recorded in permanentCache as
                        // CachedTypeface(null). A later lookup therefore finds that entry, does
                        // not call the loader again, and falls through to createDefault.
                        if (typeface == null) {
                            (cache.permanentCache as PermanentCache).put(key, CachedTypeface(null))
                        } else {
                            (cache.resultCache as r0_2).l(key, CachedTypeface(typeface))
                        }
                    }
                }
                val loaded = typeface ?: createDefault.invoke(request)
                outcome = Pair(
                    null,
                    FontSynthesizer.synthesize(request.fontSynthesis, loaded, font, request.fontWeight, request.fontStyle)
                )
            } else {
                outcome = Pair(null, createDefault.invoke(request))
            }

            val asyncFonts = outcome.first
            val initial = outcome.second
            if (asyncFonts == null) {
                result = ImmutableTypefaceResult(initial, true)
            } else {
                val asyncLoader = AsyncFontLoader(asyncFonts, initial, request, adapter.typefaceCache, onAsyncCompletion, loader)
                adapter.asyncScope.launch(start = CoroutineStart.DEFAULT, block = SuspendTask(asyncLoader, null, 4))
                result = AsyncTypefaceResult(asyncLoader)
            }
        }

        // Families that are not font lists get a result only for the default or a named family;
        // any other family throws IllegalStateException.
        if (result == null) {
            val platformTypefaces = (_capturedFirst as FontFamilyResolver).platformResolver.delegate as PlatformTypefaces
            val fallbackRequest = _capturedSecond as TypefaceRequest
            val fallbackFamily = fallbackRequest.fontFamily
            val fallbackStyle = fallbackRequest.fontStyle
            val fallbackWeight = fallbackRequest.fontWeight
            val fallback = if (fallbackFamily == null || fallbackFamily is DefaultFontFamily) {
                ImmutableTypefaceResult(platformTypefaces.createDefault(fallbackWeight, fallbackStyle), true)
            } else if (fallbackFamily is NamedFontFamily) {
                ImmutableTypefaceResult(platformTypefaces.createNamed(fallbackFamily, fallbackWeight, fallbackStyle), true)
            } else {
                null
            }
            if (fallback == null) {
                throw IllegalStateException("Could not load font")
            }
            result = fallback
        }
        return result
    }
}
