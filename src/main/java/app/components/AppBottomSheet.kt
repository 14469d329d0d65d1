package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.art.ui.BottomSheet
import app.art.ui.theme.AppColors

/**
 * The app's bottom sheet ([BottomSheet]) in the argument order the prompt builder sheet passes.
 * A null [shape] or a colour of 0 (the compiled call's defaulted slots) keeps the sheet's own.
 */
@Composable
fun AppBottomSheet(
    modifier: Modifier,
    sheetState: ModalBottomSheetState,
    shape: Shape?,
    gesturesEnabled: Boolean,
    contentColor: Long,
    containerColor: Long,
    scrimColor: Color,
    showHandle: Boolean,
    hasSpacing: Boolean,
    dragHandle: (@Composable () -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    BottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        shape = shape ?: RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        gesturesEnabled = gesturesEnabled,
        contentColor = if (contentColor == 0L) AppColors.sheetBackground else Color(contentColor.toULong()),
        containerColor = if (containerColor == 0L) AppColors.sheetBackground else Color(containerColor.toULong()),
        scrimColor = scrimColor,
        showHandle = showHandle,
        hasSpacing = hasSpacing,
        dragHandle = dragHandle,
        content = content,
    )
}
