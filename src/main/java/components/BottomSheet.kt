package components

import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * A modal bottom sheet laid over the screen that composes it (the layout behind it is empty), so
 * a screen can place it after its own content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState,
    sheetGesturesEnabled: Boolean = true,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
    showDragHandle: Boolean = true,
    sheetBackgroundColor: Color = AppColors.sheetBackground,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetBackgroundColor = sheetBackgroundColor,
        scrimColor = scrimColor,
        sheetContent = {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                if (showDragHandle) SheetDragHandle()
                content()
            }
        },
        content = {},
    )
}

/**
 * A material3 modal sheet driven by [sheetState] alone: it is in the composition while the state
 * is visible or heading there, so `show()` and `hide()` on the state open and close it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheet(
    sheetState: SheetState,
    backgroundColor: Color,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    if (sheetState.isVisible || sheetState.targetValue != SheetValue.Hidden) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            sheetState = sheetState,
            containerColor = containerColor,
            scrimColor = backgroundColor.copy(alpha = 0.6f),
            content = content
        )
    }
}
