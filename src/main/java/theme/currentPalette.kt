package theme

import androidx.compose.runtime.Composable

private val palette = AppPalette()

/** The palette of the current theme. */
@Composable
fun currentPalette(): AppPalette = palette
