package app.art.theme

import androidx.compose.runtime.Composable

/** The art screens' text styles, built per call: their colour follows the theme's mode. */
@Composable
fun appTypography(): ArtTypography = ArtTypography()
