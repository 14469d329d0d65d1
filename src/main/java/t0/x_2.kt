package t0

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** A window-insets padding helper of Compose's layout package under its shrunk name. */
object x_2 {
    /**
     * `imePadding()`: keeps the content clear of the keyboard. (Which insets the shrunk call pads
     * for is read from its callers, lists and scrolling forms, not from the library.)
     */
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.imePadding()
}
