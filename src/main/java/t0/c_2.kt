package t0

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/** Shrunk window-insets padding helpers: [m] is `statusBarsPadding`. */
object c_2 {
    fun m(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
