package app.art.ui.theme

import androidx.compose.runtime.Composable

/** The art rows' text styles, [AppTypography]. */
@Composable
fun appTypography(): AppTypography = AppTypography
