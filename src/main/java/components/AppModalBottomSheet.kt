package components

import androidx.compose.ui.unit.dp
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material.ModalBottomSheetValue
import app.art.ui.BottomSheet
import theme.AppColors

/**
 * A full bottom sheet with a header row ([sheetContent]) above its [content], over the screen that
 * composes it. A tap on the scrim always closes material's sheet, so [dismissOnClickOutside] is
 * only kept for the callers.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    sheetGesturesEnabled: Boolean = true,
    sheetBackgroundColor: Color = AppColors.sheetBackground,
    sheetContentColor: Color = AppColors.textPrimary,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    showDragHandle: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    sheetContent: @Composable BoxScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Material's sheet has no half-expanded step here: a sheet that stops half way opens fully.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.currentValue == ModalBottomSheetValue.HalfExpanded) sheetState.show()
    }
    BottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        gesturesEnabled = sheetGesturesEnabled,
        containerColor = sheetBackgroundColor,
        scrimColor = scrimColor,
        showHandle = showDragHandle,
        dragHandle = { SheetDragHandle() },
    ) {
        CompositionLocalProvider(LocalContentColor provides sheetContentColor) {
            Box(Modifier.fillMaxWidth(), content = sheetContent)
            content()
        }
    }
}

/** The same sheet under the parameter names the camera sheet uses. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    containerColor: Color,
    contentColor: Color,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    showDragHandle: Boolean = true,
    skipPartiallyExpanded: Boolean = true,
    header: @Composable BoxScope.() -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The material sheet state decides the half-expanded step itself; skipPartiallyExpanded is
    // honoured by opening such a sheet fully.
    LaunchedEffect(sheetState.currentValue, skipPartiallyExpanded) {
        if (skipPartiallyExpanded && sheetState.currentValue == ModalBottomSheetValue.HalfExpanded) sheetState.show()
    }
    AppModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        sheetBackgroundColor = containerColor,
        sheetContentColor = contentColor,
        scrimColor = scrimColor,
        showDragHandle = showDragHandle,
        sheetContent = header,
        // Material's sheet composes its content even while hidden; the camera must only run while
        // the sheet is open or opening.
        content = {
            if (sheetState.isVisible || sheetState.targetValue != ModalBottomSheetValue.Hidden) content()
        },
    )
}

/**
 * The app's modal bottom sheet over the screen: [content] in a sheet with rounded top corners,
 * at full height when [isFullScreen]. A tap on the scrim closes it; [dismissOnOutsideClick] false
 * also stops the drag gestures, so only the screen's own controls close it.
 */
@Composable
fun AppModalBottomSheet(
    sheetState: ModalBottomSheetState,
    modifier: Modifier = Modifier,
    isFullScreen: Boolean = false,
    dismissOnOutsideClick: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            val sheetModifier = if (isFullScreen) Modifier.fillMaxHeight() else Modifier
            Box(sheetModifier.fillMaxWidth()) {
                androidx.compose.foundation.layout.Column { content() }
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = dismissOnOutsideClick,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        content = {}
    )
}
