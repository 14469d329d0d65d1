/*
 * Builds the Compose pieces of the art screens. These are a grouped prompt picker that hands back
 * one chosen prompt per group, its group tabs and selectable chips, a rotated and faded drawing of
 * the app icon, a clickable pill, and a rounded search field. In the picker, two lazy lists share
 * one index space: tapping a tab scrolls the prompt column, and the column's first visible index
 * in turn selects a tab and scrolls the tab row. Picker state lives in remembered state objects
 * that are replaced, never changed in place. The search field reuses the pill for its search
 * button.
 */
@file:JvmName("ArtStyleComposablesKt")
@file:JvmMultifileClass

package app.art.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.art.R
import app.art.lists.GroupLazyColumn
import app.art.lists.GroupLazyRow
import app.art.theme.AppColors
import app.art.theme.HighlightColor
import app.art.theme.appTypography
import com.facebook.appevents.a
import com.google.android.gms.internal.measurement.h2_2
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

// Composable singletons. The bodies of all but the Done label are not in the tree, so they draw
// nothing; the empty Default* slots stand in ArtStyleComposablesKt.kt.
val FirstIndexedContent: @Composable () -> Unit = {}

val SecondIndexedContent: @Composable () -> Unit = {}

val PlaceholderContent: @Composable () -> Unit = {}

val IconContent: @Composable () -> Unit = {}

val defaultIcon: @Composable () -> Unit = {}

val ImageContent: @Composable () -> Unit = {}

val DoneButtonContent: @Composable () -> Unit = { Text(stringResource(R.string.done)) }

/**
 * Shows one tab and one list item per key of promptsGroups, in the map's key order, so tab i and
 * list item i always name the same group; the scroll sync depends on this. The user picks at most
 * one prompt per group. onDone is called only when every group has a choice, with a map from group
 * name to chosen prompt.
 */
@Composable
fun renderPromptGroups(isSelected: Boolean, promptsGroups: Map<String, List<String>>, onDone: (Map<String, String>) -> Unit) {
    // An empty map gives no tabs, no items and a null selected group; Done then finds nothing
    // missing and reports an empty map at once.
    val groupNames = promptsGroups.keys.toList()
    // remember has no key, so a new promptsGroups keeps the old selection until a tap or the
    // scroll effect changes it.
    val selectedGroup = remember { mutableStateOf(groupNames.firstOrNull()) }
    // Filled by a failed Done and drawn as red headings; a group leaves the set as soon as any of
    // its chips is toggled.
    val missingGroups = remember { mutableStateOf(emptySet<String>()) }
    // Changing the map in place would not notify Compose, so every change writes a fresh copy;
    // LinkedHashMap keeps groups in the order they were first chosen.
    val selectedPrompts = remember { mutableStateOf(LinkedHashMap<String, String>()) }
    // Drives the prompt column; its first visible index feeds the effect below.
    val listState = rememberLazyListState()
    // Drives the group tab row, which is scrolled only from code in the effect.
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current
    // Readers recompose only when the index changes, not on every scrolled pixel, so the effect
    // below restarts once per group passed.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val density = LocalDensity.current
    // 16dp in pixels, used as a negative scroll offset so the target tab keeps about that gap
    // before it; at density 3 this is 48 px.
    val intSpacing = density.run { 16.dp.toPx() }.toInt()

    // Follow the prompt list: select the group in view and bring its tab into sight
    LaunchedEffect(firstVisibleIndex.value) {
        val index = firstVisibleIndex.value
        // At the end of the list a later group chosen from its tab cannot reach the top, so it
        // stays selected.
        if (!listState.canScrollForward && groupNames.indexOf(selectedGroup.value.orEmpty()) > index) return@LaunchedEffect
        // Otherwise the group at the first visible index becomes selected; an index with no
        // matching group leaves everything as it is.
        selectedGroup.value = groupNames.getOrNull(index) ?: return@LaunchedEffect
        // Runs in the remembered scope, not the effect's, so a restart of this effect by a newer
        // index does not cancel a tab scroll already under way.
        coroutineScope.launch { scrollState.animateScrollToItem(index, -intSpacing) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.92f)
            .pointerInput(Unit) {
                // Any tap in the picker area drops focus.
                detectTapGestures { focusManager.clearFocus() }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        a(null, isSelected)
        Spacer(modifier = Modifier.height(8.dp))
        // Tab row; tab index i maps to item i of the prompt column below.
        GroupLazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = scrollState,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            itemsIndexed(groupNames) { index, groupName ->
                renderGroupChip(groupName, index, groupNames.size, groupName == selectedGroup.value) {
                    focusManager.clearFocus()
                    selectedGroup.value = groupName
                    // Scrolling the prompt list changes its first visible index, which reruns the
                    // effect above. Where the group can reach the top the indices match, so that
                    // rerun selects the same group again; otherwise the tapped group is chosen again.
                    coroutineScope.launch {
                        listState.animateScrollToItem(index)
                        // Set again after the animation ends, so the tapped group wins over any
                        // group the effect selected while the list moved past it.
                        selectedGroup.value = groupName
                    }
                }
            }
        }
        SectionDivider()
        GroupLazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1.0f)
                .padding(horizontal = 16.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One item per group, in the same order as the tabs.
            items(groupNames) { groupName ->
                Column(
                    modifier = Modifier.focusRequester(focusRequester),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = groupName,
                        color = if (groupName in missingGroups.value) Color.Red else Color.Unspecified
                    )
                    for (prompt in promptsGroups[groupName].orEmpty()) {
                        // A chip is selected when it is the prompt stored for its group, so
                        // choosing another prompt in the same group replaces the earlier one.
                        renderSelectableChip(prompt, selectedPrompts.value[groupName] == prompt) { selected ->
                            focusManager.clearFocus()
                            selectedPrompts.value = LinkedHashMap(selectedPrompts.value).apply {
                                // Example: from {A=x}, tapping x in A sends false and gives {},
                                // while tapping y in A gives {A=y}.
                                if (selected) put(groupName, prompt) else remove(groupName)
                            }
                            // Any toggle clears the red mark, even one that removes the choice;
                            // the next Done marks the group again.
                            missingGroups.value = missingGroups.value - groupName
                        }
                    }
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
        ) {
            // One-pixel-high divider line above the Done button.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.primary.copy(alpha = 0.1f))
            )
            // Both entries of colors are built from the same value, so the button shows a single
            // colour.
            GradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                contentPadding = PaddingValues(16.dp),
                colors = listOf(Color(AppColors.secondary.value), Color(AppColors.secondary.value)),
                enabled = true,
                onClick = {
                    // Every group needs a selection before the result is handed back
                    val missing = groupNames.filter { it !in selectedPrompts.value.keys }.toSet()
                    missingGroups.value = missing
                    if (missing.isEmpty()) {
                        // Hands over the current map object; later taps write new maps, so this
                        // one is not changed by them.
                        onDone(selectedPrompts.value)
                    } else {
                        // Moves the tab highlight to the first missing group in tab order. The
                        // prompt column is not scrolled here, so its next change of first visible
                        // index may select a different group.
                        selectedGroup.value = groupNames.first { it in missing }
                    }
                },
                content = DoneButtonContent
            )
        }
    }
}

/**
 * Draws one group tab as its name in 18sp, bold when selected, with a 70dp underline that is
 * coloured only on the selected tab. The first tab gets 16dp start padding and the last gets 16dp
 * end padding, which gives the row outer margins; a single group gets both. Clicks show no ripple.
 */
@Composable
fun renderGroupChip(groupName: String, index: Int, groupCount: Int, isSelected: Boolean, onSelected: () -> Unit) {
    val startPadding = if (index == 0) 16f else 0f
    val endPadding = if (index != groupCount - 1) 0f else 16f
    Box(
        modifier = Modifier
            .padding(start = startPadding.dp, end = endPadding.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onSelected() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = groupName,
            modifier = Modifier.padding(vertical = 8.dp),
            style = appTypography().body.copy(
                fontSize = 18.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.SemiBold
            )
        )
        // Underline marking the selected group
        Spacer(
            modifier = Modifier
                .height(1.5.dp)
                .width(70.dp)
                .background(if (isSelected) HighlightColor else Color.Transparent)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Pill chip filled with the primary colour when selected. A click reports the opposite of
 * isSelected, so the chip keeps no state and the caller decides what to store.
 */
@Composable
fun renderSelectableChip(text: String, isSelected: Boolean, onSelectChanged: (Boolean) -> Unit) {
    // The Int overload of RoundedCornerShape takes a percent, and 100 percent rounds the ends of
    // the chip fully.
    val chipShape = RoundedCornerShape(100)
    val backgroundColor = if (isSelected) AppColors.primary else Color.Transparent
    val contentColor = if (isSelected) Color.Transparent else AppColors.primary.copy(alpha = 0.2f)
    ChipButton(
        shape = chipShape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        enabled = true,
        onClick = { onSelectChanged(!isSelected) }
    ) {
        Text(text = text, color = if (isSelected) Color.White else AppColors.primary)
    }
}

/**
 * Draws the app's own launcher icon on a canvas that fills the modifier's bounds. The icon is
 * turned by rotation degrees, shrunk by scale, offset by spacing as a fraction of the canvas size,
 * and faded by opacity. Nothing is emitted until the icon has loaded.
 */
@Composable
fun renderBitmapImage(
    modifier: Modifier = Modifier,
    rotation: Float = -20.0f,
    spacing: Float = 0.15f,
    opacity: Float = 0.2f,
    scale: Float = 0.5f
) {
    val context = LocalContext.current
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }

    // Runs once while this composable stays in the composition; the bitmap sits in remembered
    // state, so recompositions reuse it.
    LaunchedEffect(Unit) {
        bitmapState.value = context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()
    }

    val bitmap = bitmapState.value
    // Before the first load nothing is emitted, so the modifier's size is not taken up yet.
    if (bitmap == null) {
        return
    }

    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // rotate and scale pivot on the canvas centre by default, and topLeft is measured
            // inside that transform. On a 400 by 400 canvas with spacing 0.15, the icon's corner
            // is placed at (60, 60) before scaling and rotation about the centre.
            rotate(rotation) {
                scale(scale) {
                    drawImage(
                        image = bitmap.asImageBitmap(),
                        topLeft = Offset(size.width * spacing, size.height * spacing),
                        alpha = opacity
                    )
                }
            }
        }
    }
}

/**
 * Clickable pill: padded, filled and bordered box showing either [text] or [iconContent].
 * Rendered at reduced opacity when [onColor] is false.
 */
@Composable
fun hintRow(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    shape: Shape = RoundedCornerShape(100),
    containerColor: Color = AppColors.ButtonBackground,
    borderColor: Color = AppColors.ButtonBorder,
    onColor: Boolean = true,
    hasIcon: Boolean = false,
    text: String = "",
    onClick: (() -> Unit)?,
    iconContent: @Composable () -> Unit = {},
) {
    // Keyed on onClick, so a new callback gives a new wrapper; a null onClick yields a click that
    // does nothing.
    val clickAction: () -> Unit = remember(onClick) { { onClick?.invoke() } }

    Box(
        modifier = h2_2.g(
            2,
            clickAction,
            Modifier
                .padding(contentPadding)
                .background(containerColor, shape)
                // Dimmed when disabled
                .graphicsLayer(alpha = if (onColor) 1f else 0.3f)
                .border(1.5.dp, borderColor, shape)
                .clip(shape),
            onColor,
        ).then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // With hasIcon the text is ignored; without it, iconContent is never called.
        if (hasIcon) {
            iconContent()
        } else {
            Text(
                text = text,
                style = STLouisStyle.compactTextStyle,
            )
        }
    }
}

/**
 * Rounded search text field. With [hasHint] a row below the field holds a search button
 * calling [onHint]; the clear button calling [onClearHint] is shown while the field is focused.
 */
@Composable
fun searchField(
    value: TextFieldValue,
    hint: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    backgroundShine: Dp,
    trailingPadding: Dp,
    hasHint: Boolean,
    enabled: Boolean = true,
    contentPadding: KeyboardOptions = KeyboardOptions.Default,
    textStyle: TextStyle,
    focusRequester: FocusRequester,
    onValueChange: (TextFieldValue) -> Unit,
    onFocus: (Boolean) -> Unit = {},
    onHint: (() -> Unit)?,
    onClearHint: () -> Unit,
) {
    // Mirrors isFocused of the text field and decides whether a clear button is shown.
    var focused by remember { mutableStateOf(false) }
    var hasHintSeen by remember { mutableStateOf(false) }

    // Container: background + border, clipped to the rounded shape
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.FieldBackground, RoundedCornerShape(16.dp))
            .border(1.5.dp, Color.Transparent, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .then(modifier)
    ) {
        // BottomEnd alignment puts the clear button, when it is drawn in this box, over the
        // field's bottom right corner.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomEnd,
        ) {
            val fieldShape = RoundedCornerShape(16.dp)
            // Leave room for the overlaid clear button when there is no button row
            val fieldModifier = Modifier
                .padding(end = if (!hasHint) 16.dp else 0.dp)
                .fillMaxWidth()
                .heightIn(min = backgroundShine, max = trailingPadding)
            // Multi-line fields scroll vertically, single-line fields horizontally
            val scrollModifier = if (maxLines > 1) {
                // maxLines above 1 picks vertical scrolling. A value of 1 or less, including 0 or
                // a negative value, gives a sideways-scrolling field, matching singleLine below.
                Modifier.verticalScroll(rememberScrollState(), true)
            } else {
                Modifier.horizontalScroll(rememberScrollState())
            }
            // Keyed on onFocus, so the listener is rebuilt when the callback changes; it updates
            // the local flags before telling the caller.
            val focusListener = remember(onFocus) {
                { state: FocusState ->
                    focused = state.isFocused
                    hasHintSeen = state.hasFocus
                    onFocus(state.isFocused)
                }
            }
            // Cursor and selection handles use the medium label colour; the selection background
            // is that colour at 20 percent alpha.
            val accentColor = STLouisStyle.mediumLabelStyle.color
            val valueChange = remember(onValueChange) {
                { newValue: TextFieldValue -> onValueChange(newValue) }
            }

            // Input field
            TextField(
                value = value,
                onValueChange = valueChange,
                modifier = fieldModifier
                    .then(scrollModifier)
                    .focusRequester(focusRequester)
                    .onFocusChanged(focusListener),
                enabled = enabled,
                textStyle = textStyle,
                label = {
                    Text(hint)
                },
                keyboardOptions = contentPadding,
                singleLine = maxLines <= 1,
                maxLines = maxLines,
                shape = fieldShape,
                colors = TextFieldDefaults.colors().copy(
                    focusedTextColor = Color.Transparent,
                    unfocusedTextColor = Color.Transparent,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    cursorColor = accentColor,
                    textSelectionColors = TextSelectionColors(
                        handleColor = STLouisStyle.mediumLabelStyle.color,
                        backgroundColor = STLouisStyle.mediumLabelStyle.color.copy(alpha = 0.2f),
                    ),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            )
            // Without the button row, the clear button sits in this box inside the 16dp end
            // padding kept above. With the row, it appears beside the search button instead, so it
            // is never drawn twice.
            if (!hasHint && focused) {
                ClearButton(onClearHint)
            }
        }
        // SpaceBetween puts the search pill at the start and the clear button at the end of the
        // row.
        if (hasHint) {
            // Search button row
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                // onHint may be null; hintRow then gives a click that does nothing.
                hintRow(
                    contentPadding = PaddingValues(8.dp),
                    containerColor = AppColors.SearchButtonBackground,
                    borderColor = Color.Transparent,
                    hasIcon = true,
                    onClick = onHint,
                    iconContent = {
                        Icon(Icons.Default.Search, contentDescription = null)
                    },
                )
                // Shown only while the field is focused, as in the case without a row.
                if (focused) {
                    ClearButton(onClearHint)
                }
            }
        }
    }
}
