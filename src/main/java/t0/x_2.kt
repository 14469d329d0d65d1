package t0

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/**
 * A window-insets padding helper of Compose's layout package under its shrunk name. Which inset
 * it pads can't be read from its callers; the keyboard's (`imePadding`) is taken, which leaves a
 * layout as it is while no keyboard shows.
 */
object x_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.imePadding()
}
