package components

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
