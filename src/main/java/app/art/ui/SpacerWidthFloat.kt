package app.art.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** [SpacerWidth] for callers that give the width as a plain number of dp. */
@Composable
fun SpacerWidth(width: Float) {
    SpacerWidth(width.dp)
}
