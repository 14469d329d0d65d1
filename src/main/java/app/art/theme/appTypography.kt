package app.art.theme

import androidx.compose.runtime.Composable

private val typography = ArtTypography()

/** The art screens' text styles. */
@Composable
fun appTypography(): ArtTypography = typography
