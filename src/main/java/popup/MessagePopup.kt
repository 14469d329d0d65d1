/*
 * Shows a small centred card with an optional title over a message, drawn in a Popup above the
 * current screen and closed through the caller's onDismiss.
 */
package popup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import theme.AppColors
import theme.AppTypography

/**
 * A short message floating over the screen (e.g. "copied"), with [title] above it when given;
 * a touch outside it calls [onDismiss].
 */
@Composable
fun MessagePopup(message: String, title: String?, onDismiss: () -> Unit) {
    // With focusable false, the popup does not take key events, so the back button does not call
    // onDismiss; only a touch outside does.
    Popup(
        alignment = Alignment.Center,
        onDismissRequest = onDismiss,
        properties = PopupProperties(focusable = false),
    ) {
        Column(
            modifier = Modifier
                .background(AppColors.cardBackground, RoundedCornerShape(12.dp))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only null leaves the title out; any non-null title, even a blank one, gets its own
            // line above the message.
            if (title != null) {
                Text(text = title, style = AppTypography.title)
            }
            Text(text = message, style = AppTypography.body)
        }
    }
}
