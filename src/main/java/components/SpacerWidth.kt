/*
 * Takes its width as a plain Float and turns it into dp, so 12f gives a 12 dp gap.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Horizontal space of [width] dp. */
@Composable
fun SpacerWidth(width: Float) {
    Spacer(Modifier.width(width.dp))
}
