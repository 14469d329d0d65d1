package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Horizontal gap between items of a row; 16 dp unless told. */
@Composable
fun HorizontalSpacer(width: Dp = 16.dp) {
    Spacer(Modifier.width(width))
}
