/*
 * Puts empty vertical space into a column or similar layout; with no argument the gap is 24 dp.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Vertical space of [height]. */
@Composable
fun SpacerHeight(height: Dp = 24.dp) {
    Spacer(Modifier.height(height))
}
