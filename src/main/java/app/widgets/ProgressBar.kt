/*
 * Shows an endless loading spinner; the caller's modifier decides only the area around it, never
 * the spinner's own size.
 */
package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinner centred in [modifier]'s area, drawn with a [strokeWidth] dp line. */
@Composable
fun ProgressBar(modifier: Modifier, strokeWidth: Int) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The spinner stays 32 dp and white, whatever the box's size or the theme. No progress
        // value is passed, so it keeps spinning.
        CircularProgressIndicator(Modifier.size(32.dp), color = Color.White, strokeWidth = strokeWidth.dp)
    }
}
