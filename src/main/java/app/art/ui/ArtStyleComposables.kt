package app.art.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.art.ui.SizeLambda
import app.art.lists.GroupLazyColumn
import app.art.lists.GroupLazyRow
import app.art.theme.AppColors
import app.art.theme.HighlightColor
import app.art.theme.appTypography
import com.facebook.appevents.a
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

val FirstIndexedContent: ComposableLambdaImpl = ComposableLambdaImpl(key = 1157163446, block = IndexedLambda(1), tracked = false)

val SecondIndexedContent: ComposableLambdaImpl = ComposableLambdaImpl(key = -626154707, block = IndexedLambda(2), tracked = false)

val PlaceholderContent: ComposableLambdaImpl = ComposableLambdaImpl(key = 1518665658, block = SizeLambda(1), tracked = false)

val DefaultEmptyContent: ComposableLambdaImpl = ComposableLambdaImpl(key = -1715381169, block = SizeLambda(2), tracked = false)

val DefaultLeadingIcon: ComposableLambdaImpl = ComposableLambdaImpl(key = -350350332, block = SizeLambda(3), tracked = false)

val DefaultTrailingIcon: ComposableLambdaImpl = ComposableLambdaImpl(key = -606028140, block = SizeLambda(4), tracked = false)

val DefaultTitleContent: ComposableLambdaImpl = ComposableLambdaImpl(key = -1393454661, block = SizeLambda(5), tracked = false)

val DefaultButtonContent: ComposableLambdaImpl = ComposableLambdaImpl(key = 1720190781, block = SizeLambda(6), tracked = false)

val IconContent: ComposableLambdaImpl = ComposableLambdaImpl(key = 1828135454, block = SizeLambda(7), tracked = false)

val DefaultDragHandle: ComposableLambdaImpl = ComposableLambdaImpl(key = 1797002864, block = SizeLambda(8), tracked = false)

val DefaultFabContent: ComposableLambdaImpl = ComposableLambdaImpl(key = -1966025143, block = SizeLambda(9), tracked = false)

val defaultIcon: ComposableLambdaImpl = ComposableLambdaImpl(key = 379127400, block = SizeLambda(10), tracked = false)

val ImageContent: ComposableLambdaImpl = ComposableLambdaImpl(key = -1883736846, block = IndexedLambda(3), tracked = false)

val DoneButtonContent: ComposableLambdaImpl = ComposableLambdaImpl(key = 250970098, block = IndexedLambda(4), tracked = false)

@Composable
fun renderPromptGroups(isSelected: Boolean, promptsGroups: Map<String, List<String>>, onDone: (Map<String, String>) -> Unit) {
    val groupNames = promptsGroups.keys.toList()
    // This is null when promptsGroups is empty, so no tab starts highlighted.
    val selectedGroup = remember { mutableStateOf(groupNames.firstOrNull()) }
    val missingGroups = remember { mutableStateOf(emptySet<String>()) }
    val selectedPrompts = remember { mutableStateOf(LinkedHashMap<String, String>()) }
    val listState = rememberLazyListState()
    // listState drives the prompt column and scrollState drives the tab row. Both use the same
    // index for a group because both lists are built from groupNames.
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val focusRequester = FocusRequester()
    val focusManager = LocalFocusManager.current
    // Wrapping the index in derivedStateOf means the effect below restarts only when the first
    // visible prompt group changes, not on every scrolled pixel.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val density = LocalDensity.current
    val intSpacing = density.run { 16.dp.toPx() }.toInt()

    // Follow the prompt list: select the group in view and bring its tab into sight
    LaunchedEffect(firstVisibleIndex.value) {
        val index = firstVisibleIndex.value
        // The index can run past the group list, and then the effect stops without touching the
        // selection.
        selectedGroup.value = groupNames.getOrNull(index) ?: return@LaunchedEffect
        // The negative offset leaves a 16dp gap before the tab. For example, at density 2.0
        // intSpacing is 32 px, so the tab stops 32 px from the row's start.
        coroutineScope.launch { scrollState.animateScrollToItem(index, -intSpacing) }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.92f)
            .pointerInput(Unit) {
                // A tap on empty space clears focus, which hides any open keyboard.
                detectTapGestures { focusManager.clearFocus() }
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        a(null, isSelected)
        Spacer(modifier = Modifier.height(8.dp))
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
                    // effect above. Because the indices match, that rerun selects the same group
                    // again.
                    coroutineScope.launch { listState.animateScrollToItem(index) }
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
            items(groupNames) { groupName ->
                Column(
                    modifier = Modifier.focusRequester(focusRequester),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = groupName,
                        color = if (groupName in missingGroups.value) Color.Red else Color.Unspecified
                    )
                    // The key always exists because groupNames comes from promptsGroups.keys. A
                    // group with an empty list shows only its title.
                    for (prompt in promptsGroups[groupName].orEmpty()) {
                        renderSelectableChip(prompt, selectedPrompts.value[groupName] == prompt) { selected ->
                            focusManager.clearFocus()
                            // The state is given a new map each time rather than a mutated one, so
                            // the old value is never changed in place. LinkedHashMap keeps groups
                            // in the order they were first chosen.
                            selectedPrompts.value = LinkedHashMap(selectedPrompts.value).apply {
                                // Each group holds at most one prompt. Choosing another prompt
                                // replaces the previous one, and deselecting removes the group's
                                // entry.
                                if (selected) put(groupName, prompt) else remove(groupName)
                            }
                            // Any tap inside a group drops its red title, even a deselect that
                            // leaves it empty again.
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
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.primary.copy(alpha = 0.1f))
            )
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
                        // The map has exactly one entry per group at this point.
                        onDone(selectedPrompts.value)
                    } else {
                        // missing is non-empty here, so first() cannot throw. It highlights the
                        // earliest unfilled group in display order.
                        selectedGroup.value = groupNames.first { it in missing }
                    }
                },
                content = DoneButtonContent
            )
        }
    }
}

@Composable
fun renderGroupChip(groupName: String, index: Int, groupCount: Int, isSelected: Boolean, onSelected: () -> Unit) {
    // Only the outer edges get 16dp. A single group gets both paddings because index 0 is also the
    // last index.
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

@Composable
fun renderSelectableChip(text: String, isSelected: Boolean, onSelectChanged: (Boolean) -> Unit) {
    // The value is a percent, so 100 gives fully round ends.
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

    LaunchedEffect(Unit) {
        // The app icon loads once per entry into composition. Nothing is drawn until it arrives.
        bitmapState.value = context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap()
    }

    val bitmap = bitmapState.value
    if (bitmap == null) {
        return
    }

    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Rotation and scale both pivot on the canvas centre, with rotation applied outside
            // the scale.
            rotate(rotation) {
                scale(scale) {
                    // topLeft is a fraction of the canvas, taken before scaling. For example, a
                    // 1000×800 canvas with spacing 0.15 gives (150, 120), which scale 0.5 then
                    // pulls halfway toward the centre.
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
