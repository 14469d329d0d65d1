package app.ui.theme

import theme.AppTypography

/** The app's text styles ([theme.AppTypography]) under the name the intro pager uses. */
fun appTypography(): AppTypography = AppTypography
