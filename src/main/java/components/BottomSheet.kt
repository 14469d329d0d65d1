package components

import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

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
