package app.ui.compose3

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.BoundaryFunction
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat
import androidx.datastore.preferences.protobuf.r0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.components.AppBottomSheet
import app.components.ArtTypeChip
import app.components.AssetImage
import app.components.PromptBuilderContent
import app.components.VerticalSpacer
import app.grid.GridColumns
import app.navigation.openTemplate
import app.reflect.ValueClassChecks
import app.templates.fallbackImageUrl
import app.theme.AppTheme
import app.ui.contextmenu.ContextMenuKey
import app.ui.contextmenu.ContextMenuPopup
import app.ui.contextmenu.ContextMenuPopupPositionProvider
import app.ui.contextmenu.ContextMenuScope
import app.ui.contextmenu.ContextMenuState
import app.ui.contextmenu.onRightClickDown
import app.ui.selection.SingleSelectionLayout
import app.ui.selection.snapToWordBoundary
import app.util.CommonUtils
import app.variation.VariationProvider
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.api.model.art.ArtStyle
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.txt_to_img.prompt_builder.PromptBuilderViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.android.gms.internal.measurement.B1
import com.google.android.gms.internal.measurement.D1_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.SmartList
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * The members of [UiHelpers] that stay out of the build, moved as they are: font loading over a
 * missing `CommonUtils`, kotlin-reflect descriptor code, AppCompat's `ResourceManagerInternal`, a
 * DataStore protobuf class, Compose text-selection and context-menu internals, and composables
 * over classes that exist nowhere.
 */
abstract class UiHelpersUnbuilt {

    init {
        ConcurrentHashMap<Long, Any>()
    }

    open fun createFromFontInfoWithFallback(
        context: Context,
        list: List<*>,
        style: Int
    ): Typeface? {
        // This always throws here. Only an override may handle the call.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontsContractCompat.FontInfo>,
        style: Int
    ): Typeface?

    abstract fun createFromFontFamilyFilesResourceEntry(
        context: Context,
        entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    open fun findBestInfo(
        fonts: Array<FontsContractCompat.FontInfo>,
        style: Int
    ): FontsContractCompat.FontInfo? {
        // Style bit 0 selects bold (target weight 700, otherwise 400), and bit 1 selects italic.
        var target = if ((style and 1) == 0) 400 else 700
        var targetItalic = (style and 2) != 0
        var bestMatch: FontsContractCompat.FontInfo? = null
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            // Weight distance is doubled, so an italic mismatch (+1) only breaks ties between
            // equal distances. With a target of 700 upright, weight 700 italic scores 1 and weight
            // 600 upright scores 200.
            val score = abs(font.weight - target) * 2 + (if (font.isItalic == targetItalic) 0 else 1)
            // The strict comparison keeps the first of equally scored fonts. An empty array
            // returns null.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font
                bestScore = score
            }
        }
        return bestMatch
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int
    ): Typeface? {
        // If no temp file is available, null is returned and nothing is copied.
        val tempFile = CommonUtils.getTempFile(context) ?: return null

        try {
            if (!CommonUtils.copyToFile(tempFile, resources, id)) {
                return null
            }
            // The typeface is built while the temp file still exists. The finally block deletes
            // the file on every path, including success and a RuntimeException.
            return Typeface.createFromFile(tempFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tempFile.delete()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var defaultInstance: VariationProvider? = null

        @JvmField
        @Volatile
        var sharedInstance: VariationProvider? = null

        @JvmStatic
        fun listOfNonEmptyScopes(scopes: ArrayList<MemberScope?>): SmartList<MemberScope> {
            val result = SmartList<MemberScope>()
            for (scope in scopes) {
                // Null and Empty scopes are dropped, and the remaining scopes keep their order.
                if (scope != null && scope !== MemberScope.Empty) {
                    result.add(scope)
                }
            }
            return result
        }

        @JvmStatic
        fun LookupTracker.record(from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
            (scopeOwner as PackageFragmentDescriptorImpl).fqName.asString()
            name.asString()
        }

        @JvmStatic
        fun requiresFunctionNameMangling(type: KotlinType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            // Without a descriptor, mangling is never required. Result is excluded even though it
            // is a value class, unless flattening is needed.
            if (descriptor == null ||
                (!ValueClassChecks.isValueClass(descriptor) || !ValueClassChecks.isInlineClass(descriptor) ||
                    (descriptor as ClassDescriptor).fqNameSafe == StandardNames.RESULT_FQ_NAME) &&
                !ValueClassChecks.needsFlattening(type)
            ) {
                // A type parameter requires mangling when its upper bound does.
                val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
                if (typeParameter == null || !requiresFunctionNameMangling(B1.v(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // The valid range is 0 until size. Index 5 with size 5 fails with "index (5) must be
            // less than size (5)".
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                // A negative size is reported as IllegalArgumentException, but only when the index
                // is non-negative.
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                message = CommonUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = CommonUtils.lenientFormat("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun checkElementsNotNull(length: Int, array: Array<Any?>) {
            // Only the first length elements are checked, and the first null found is reported by
            // its index.
            for (i in 0 until length) {
                if (array[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Valid ranges satisfy 0 <= start <= end <= size. The message names the first failure,
            // checking start, then end, then their order. start 3, end 2, size 5 reports that the
            // end index is less than the start index.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            CommonUtils.lenientFormat(
                                "end index (%s) must not be less than start index (%s)",
                                Integer.valueOf(end),
                                Integer.valueOf(start)
                            )
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, description: String): String {
            // A negative index is reported before the size is validated.
            if (index < 0) {
                return CommonUtils.lenientFormat("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return CommonUtils.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        @Composable
        @JvmStatic
        fun ContextMenu(
            state: ContextMenuState,
            onDismiss: () -> Unit,
            modifier: Modifier = Modifier,
            contextMenuBuilderBlock: ContextMenuScope.() -> Unit
        ) {
            val status = state.status
            // Nothing is composed unless the menu is open.
            if (status !is ContextMenuState.Status.Open) {
                return
            }
            // The provider is rebuilt only when status changes, for example when the menu is
            // reopened at a new offset. The offset is rounded to whole pixels.
            val popupPositionProvider = remember(status) {
                ContextMenuPopupPositionProvider(status.offset.round())
            }
            ContextMenuPopup(popupPositionProvider, onDismiss, contextMenuBuilderBlock)
        }

        @Composable
        @JvmStatic
        fun ContextMenuArea(
            state: ContextMenuState,
            onDismiss: () -> Unit,
            contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean,
            onOpenGesture: () -> Unit,
            content: @Composable () -> Unit
        ) {
            // When disabled, right-click no longer opens the menu, but a state set elsewhere to
            // Open still shows it.
            val finalModifier = if (enabled) {
                modifier.pointerInput(ContextMenuKey) {
                    onRightClickDown { offset ->
                        state.status = ContextMenuState.Status.Open(offset)
                        onOpenGesture()
                    }
                }
            } else {
                modifier
            }
            Box(modifier = finalModifier, propagateMinConstraints = true) {
                content()
                // The menu is composed after the content, inside the same Box.
                ContextMenu(state, onDismiss, contextMenuBuilderBlock = contextMenuBuilderBlock)
            }
        }

        @Composable
        @JvmStatic
        fun DialogHost(dialogNavigator: DialogNavigator) {
            val saveableStateHolder = r0_2.q()
            val dialogBackStack by dialogNavigator.state.backStack.collectAsState()
            val isInspecting = LocalInspectionMode.current
            // The list starts with entries already at least STARTED, or with every entry in
            // inspection mode, where lifecycles do not advance. It is rebuilt whenever the back
            // stack changes.
            val visibleDialogs = remember(dialogBackStack) {
                mutableStateListOf<NavBackStackEntry>().also { list ->
                    list.addAll(
                        dialogBackStack.filter { entry ->
                            isInspecting || entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                        }
                    )
                }
            }
            // This keeps visibleDialogs in step with ON_START and ON_STOP of each entry after the
            // initial seed.
            PopulateVisibleList(visibleDialogs, dialogBackStack)
            val transitionInProgress by dialogNavigator.state.transitionsInProgress.collectAsState()
            val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
            for (backStackEntry in visibleDialogs) {
                val destination = backStackEntry.destination as DialogNavigator.Destination
                Dialog(
                    onDismissRequest = { dialogNavigator.dismiss(backStackEntry) },
                    properties = destination.dialogProperties
                ) {
                    // An entry stays in dialogsToDispose while its dialog content is composed, and
                    // leaves it only on dispose.
                    DisposableEffect(backStackEntry) {
                        dialogsToDispose.add(backStackEntry)
                        onDispose {
                            dialogsToDispose.remove(backStackEntry)
                        }
                    }
                    backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                        destination.content(backStackEntry)
                    }
                }
            }
            // A transition is marked complete only once its entry has left the back stack and its
            // dialog content has been disposed. Completing it earlier would finish an entry whose
            // content is still on screen.
            LaunchedEffect(transitionInProgress, dialogsToDispose) {
                transitionInProgress.forEach { entry ->
                    if (!dialogNavigator.state.backStack.value.contains(entry) && !dialogsToDispose.contains(entry)) {
                        dialogNavigator.state.markTransitionComplete(entry)
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun ArtTypeSelector(selectedArtType: ArtType, onSelectedArtType: (ArtType) -> Unit) {
            val listState = rememberLazyListState()
            Column(modifier = Modifier.fillMaxWidth()) {
                LazyRow(
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // One chip is shown per ArtType entry in declaration order, and it is selected
                    // by equality with selectedArtType.
                    items(ArtType.entries) { artType ->
                        ArtTypeChip(
                            artType = artType,
                            selected = artType == selectedArtType,
                            onClick = { onSelectedArtType(artType) }
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun DiscoveryScreen(
            modifier: Modifier,
            navController: NavHostController,
            model: AppPremiumViewModel = koinViewModel(),
            discoveryModel: DiscoveryViewModel = koinViewModel()
        ) {
            val isPremium = D1_2.e(model.uiState).value.isPremium
            // Keyed on Unit, loadData runs once when the screen enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                discoveryModel.loadData()
            }
            val state = D1_2.e(discoveryModel.uiState)
            val styles = state.value.styles
            RoundedCornerShape(100)
            Box(modifier = modifier) {
                Column(modifier = Modifier.fillMaxSize()) {
                    AppTheme.typography().title.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    ArtTypeSelector(state.value.selectedArtType) { discoveryModel.selectArtType(it) }
                    VerticalSpacer(8.dp)
                    TemplateGrid(state.value.templates, styles, isPremium) { template, style ->
                        navController.openTemplate(template, style)
                    }
                }
            }
        }

        @JvmStatic
        fun fontFamilyOf(vararg fonts: Font): FontFamily {
            return FontFamily(fonts.asList())
        }

        @Composable
        @JvmStatic
        fun PopulateVisibleList(
            visibleList: MutableList<NavBackStackEntry>,
            backStack: Collection<NavBackStackEntry>
        ) {
            val isInspecting = LocalInspectionMode.current
            for (entry in backStack) {
                DisposableEffect(entry.lifecycle) {
                    // The contains checks keep an entry from being added twice. In inspection mode
                    // any event adds the entry, because ON_START may never arrive.
                    val observer = LifecycleEventObserver { _, event ->
                        if (isInspecting && !visibleList.contains(entry)) {
                            visibleList.add(entry)
                        }
                        if (event == Lifecycle.Event.ON_START && !visibleList.contains(entry)) {
                            visibleList.add(entry)
                        }
                        if (event == Lifecycle.Event.ON_STOP) {
                            visibleList.remove(entry)
                        }
                    }
                    entry.lifecycle.addObserver(observer)
                    // The observer is removed when the entry leaves the back stack or its
                    // lifecycle key changes.
                    onDispose {
                        entry.lifecycle.removeObserver(observer)
                    }
                }
            }
        }

        /** Packs two floats into one long, the first in the high 32 bits. */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The second value is masked because a negative float's raw bits sign-extend in toLong
            // and would overwrite the high half. The first value needs no mask because shl 32
            // discards its upper bits. For example, packFloats(1f, 2f) is 0x3F800000_40000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @Composable
        @JvmStatic
        fun TemplateGrid(
            templates: List<PromptTemplate>,
            styles: List<ArtStyle>?,
            isPremium: Boolean,
            onClick: (PromptTemplate, ArtStyle?) -> Unit
        ) {
            val showPremiumDialog = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            r0_2.b(
                GridColumns(),
                Modifier.fillMaxSize(),
                null,
                PaddingValues(16.dp),
                16.dp,
                Arrangement.spacedBy(16.dp),
                null,
                false,
                null
            ) {
                items(templates) { template ->
                    val style = styles?.firstOrNull { it.id == template.styleId }
                    TemplateItem(
                        item = template,
                        style = style,
                        isPremium = isPremium,
                        onClick = { onClick(template, style) }
                    )
                }
            }
        }

        @Composable
        @JvmStatic
        fun TemplateItem(
            modifier: Modifier = Modifier,
            item: PromptTemplate,
            style: ArtStyle?,
            isPremium: Boolean,
            onClick: () -> Unit
        ) {
            val context = LocalContext.current
            val isError = remember { mutableStateOf(false) }
            val thumbnail = item.thumbnail
            // An empty thumbnail falls back to fallbackImageUrl(item).
            val imageUrl = if (thumbnail.length == 0) fallbackImageUrl(item) else thumbnail
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .crossfade(true)
                .build()
            val painter = rememberAsyncImagePainter(
                model = request,
                onSuccess = { isError.value = false },
                onError = { isError.value = true }
            )
            Box(modifier = modifier.fillMaxWidth()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    if (isError.value) {
                        val fallbackPainter = rememberAsyncImagePainter("file:///android_asset/images/bg_splash.jpg")
                        // The aspect ratio comes from the loaded image's intrinsic size, with 1:1
                        // until a success. A 1080×1920 image gives 0.5625, so the height is the
                        // width divided by 0.5625.
                        val aspectModifier = (painter.state as? AsyncImagePainter.State.Success)?.painter?.intrinsicSize
                            ?.let { Modifier.aspectRatio(it.width / it.height) }
                            ?: Modifier.aspectRatio(1f)
                        Image(
                            painter = fallbackPainter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth()
                                .then(aspectModifier)
                                .clip(RoundedCornerShape(20.dp))
                                .clickable(onClick = { onClick() }),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        val aspectModifier = (painter.state as? AsyncImagePainter.State.Success)?.painter?.intrinsicSize
                            ?.let { Modifier.aspectRatio(it.width / it.height) }
                            ?: Modifier.aspectRatio(1f)
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth()
                                .then(aspectModifier)
                                .clip(RoundedCornerShape(20.dp))
                                .clickable(onClick = { onClick() }),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The prompt caption appears only when it is non-empty and is cut to two
                    // lines.
                    if (item.prompt.length > 0) {
                        Text(
                            text = item.prompt,
                            modifier = Modifier.fillMaxWidth().padding(8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography().caption.copy(fontSize = 12.sp)
                        )
                    }
                }
                // The badge shows only for a premium style when the user is not premium.
                if (style != null && style.isPremium && !isPremium) {
                    Box(
                        modifier = Modifier.align(Alignment.TopEnd)
                            .padding(10.dp)
                            .size(30.dp)
                            .background(Color.Black.copy(alpha = 0.7f), CircleShape)
                            .clip(CircleShape)
                            .padding(6.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        AssetImage("images/ic_king.png")
                    }
                }
            }
        }

        @JvmStatic
        fun adjustToBoundaries(layout: SingleSelectionLayout, boundaryFunction: BoundaryFunction): Selection {
            val crossStatus = layout.crossStatus
            val info = layout.info as SelectableInfo
            val crossed = crossStatus == CrossStatus.CROSSED
            return Selection(
                anchorOnBoundary(info, crossed, true, boundaryFunction),
                anchorOnBoundary(info, crossed, false, boundaryFunction),
                crossed
            )
        }

        @JvmStatic
        fun updateSelectionBoundary(
            layout: SingleSelectionLayout,
            info: SelectableInfo,
            previousSelectionAnchor: Selection.AnchorInfo
        ): Selection.AnchorInfo {
            val rawEndOffset = info.rawEndHandleOffset
            val rawStartOffset = info.rawStartHandleOffset
            val isStartHandle = layout.isStartHandle
            val currentRawOffset = if (isStartHandle) rawStartOffset else rawEndOffset
            val textLayoutResult = info.textLayoutResult
            val previousRawOffset = info.rawPreviousHandleOffset
            // These values are lazy so the line lookup and word snapping run only on branches that
            // read them. NONE means no locking, so they must be read on one thread.
            val currentRawLine = lazy(LazyThreadSafetyMode.NONE) {
                info.textLayoutResult.getLineForOffset(currentRawOffset)
            }
            val otherRawOffset = if (isStartHandle) rawEndOffset else rawStartOffset
            val anchorSnappedToWordBoundary = lazy(LazyThreadSafetyMode.NONE) {
                snapToWordBoundary(info, currentRawOffset, otherRawOffset, layout, currentRawLine)
            }
            // An anchor whose selectableId is not 1 always snaps to a word boundary, without
            // comparing it to previous offsets.
            if (1L != previousSelectionAnchor.selectableId) {
                return anchorSnappedToWordBoundary.value
            }
            // If the handle has not moved, the previous anchor is returned as is, so its snapped
            // position stays put.
            if (currentRawOffset == previousRawOffset) {
                return previousSelectionAnchor
            }
            val previousRawLine = textLayoutResult.multiParagraph.getLineForOffset(previousRawOffset)
            // Crossing onto another line always snaps to a word boundary.
            if (currentRawLine.value != previousRawLine) {
                return anchorSnappedToWordBoundary.value
            }
            val previousSelectionOffset = previousSelectionAnchor.offset
            val previousWordBoundary = textLayoutResult.getWordBoundary(previousSelectionOffset)
            // This branch is taken when there is no previous raw offset (-1) or when the handle
            // moved so as to grow the selection. Growing means leftward for an uncrossed start
            // handle and rightward for an uncrossed end handle, and the crossed state flips both.
            // Equal raw offsets count as COLLAPSED, which is treated like uncrossed.
            if (previousRawOffset == -1 || currentRawOffset != previousRawOffset &&
                (if (isStartHandle xor ((if (rawStartOffset < rawEndOffset) CrossStatus.NOT_CROSSED
                        else if (rawStartOffset > rawEndOffset) CrossStatus.CROSSED
                        else CrossStatus.COLLAPSED) == CrossStatus.CROSSED)
                ) currentRawOffset < previousRawOffset else currentRawOffset > previousRawOffset)
            ) {
                // When growing from an anchor that sat inside a word rather than on one of its
                // edges, the anchor follows the raw character offset. Otherwise the growth snaps
                // to a word boundary.
                if (previousSelectionOffset != previousWordBoundary.start &&
                    previousSelectionOffset != previousWordBoundary.end
                ) {
                    return info.anchorForOffset(currentRawOffset)
                }
                return anchorSnappedToWordBoundary.value
            }
            // Shrinking the selection on the same line always moves by single characters, never by
            // words.
            return info.anchorForOffset(currentRawOffset)
        }

        @JvmStatic
        fun anchorOnBoundary(
            info: SelectableInfo,
            isCrossed: Boolean,
            isStart: Boolean,
            boundaryFunction: BoundaryFunction
        ): Selection.AnchorInfo {
            val range = boundaryFunction.getBoundary(
                info,
                if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset
            )
            // XOR picks the outer edge of each boundary range, so both ends widen to whole units.
            // Uncrossed start takes range.start and uncrossed end takes range.end. When crossed,
            // start takes range.end and end takes range.start.
            val offset = if (isCrossed xor isStart) range.start else range.end
            return info.anchorForOffset(offset)
        }

        @JvmStatic
        fun changeOffset(anchor: Selection.AnchorInfo, info: SelectableInfo, offset: Int): Selection.AnchorInfo {
            // The selectableId is kept, and the bidi direction is recomputed for the new offset.
            val direction = info.textLayoutResult.getBidiRunDirection(offset)
            val selectableId = anchor.selectableId
            return Selection.AnchorInfo(direction, offset, selectableId)
        }

        @JvmStatic
        fun checkNonNegative(x: Long, role: String) {
            // Zero is accepted. -1 fails with "role (-1) must be >= 0" with the role text
            // substituted.
            if (x < 0L) {
                throw IllegalArgumentException("$role ($x) must be >= 0")
            }
        }

        @JvmStatic
        fun checkRoundingUnnecessary(condition: Boolean) {
            // This throws only when the condition is false.
            if (!condition) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        @JvmStatic
        fun <T> concat(first: Collection<T>?, collection: Collection<T>): Collection<T>? {
            // An empty collection returns first unchanged, even when first is null.
            if (collection.isEmpty()) {
                return first
            }
            // When first is null, collection itself is returned, not copied and not de-duplicated.
            if (first == null) {
                return collection
            }
            // A LinkedHashSet passed as first is mutated in place and returned. Callers holding it
            // see the added elements.
            if (first is LinkedHashSet<T>) {
                first.addAll(collection)
                return first
            }
            // Any other first is copied into an insertion-ordered set, so [a, b] plus [b, c] gives
            // {a, b, c}.
            val result = LinkedHashSet(first)
            result.addAll(collection)
            return result
        }

        /** Checks the point against the rectangle with all edges included. */
        @JvmStatic
        fun containsInclusive(rect: Rect, x: Float, y: Float): Boolean {
            val left = rect.left
            // Comparisons with NaN are false, so a NaN coordinate is never contained. On rect (0,
            // 0, 10, 10) the point (10, 10) is contained.
            if (x <= rect.right && left <= x) {
                val top = rect.top
                if (y <= rect.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        /** Halves both floats packed into [size]. */
        @JvmStatic
        fun center(size: Long): Long {
            // This reads the same layout packFloats writes, with the first value in the high 32
            // bits. Packed (100f, 50f) becomes (50f, 25f). The low half is masked again for the
            // same sign-extension reason.
            val x = Float.fromBits((size shr 32).toInt()) / 2.0f
            val y = Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun getDrawable(resId: Int, context: Context): Drawable? {
            return ResourceManagerInternal.get().getDrawable(context, resId)
        }
    }
}
