/*
 * Draws a fixed pill 32 by 5 dp, 8 dp below what sits above it; the caller's modifier comes first,
 * so its placement applies before this padding and size.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The small grey bar at the top of a bottom sheet. */
@Composable
fun SheetDragHandle(modifier: Modifier = Modifier) {
    // RoundedCornerShape(100) rounds the short ends fully, so the bar has round caps.
    androidx.compose.foundation.layout.Box(
        modifier
            .padding(top = 8.dp)
            .width(32.dp)
            .height(5.dp)
            .background(Color(0xFFD9D9D9), RoundedCornerShape(100))
    )
}
