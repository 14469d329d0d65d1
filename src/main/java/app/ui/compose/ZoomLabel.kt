package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Shows zoom to one decimal with an X suffix, so 1.96 is shown as "2.0X".
 */
@Composable
fun AnimatedVisibilityScope.ZoomLabel(zoom: Float) {
    var value = zoom
    // Round to one decimal place; keep the raw value if it cannot be parsed back
    try {
        // Locale.US keeps a dot as the decimal separator, so toFloat can parse the result.
        value = String.format(Locale.US, "%.1f", value).toFloat()
    } catch (e: NumberFormatException) {
    }
    Text(
        text = "${value}X",
        color = Color.White,
        fontSize = 24.sp,
        textAlign = TextAlign.Center
    )
}
