package gestures

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** A click handler for the gradient buttons and option cards. */
fun Modifier.tappable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
