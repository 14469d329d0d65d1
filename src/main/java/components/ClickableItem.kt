/*
 * Adds a click handler to any modifier, with no visual feedback when pressed.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Makes a list item clickable without a ripple. */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = composed {
    // composed lets remember run for each element, so each item gets its own interaction source.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
