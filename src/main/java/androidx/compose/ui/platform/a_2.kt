package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/**
 * Shrunk inspector-info helper: it only wraps a modifier with debug inspector data, so [a] hands
 * the modifier back unchanged.
 */
object a_2 {
    fun a(modifier: Modifier): Modifier = modifier
}
