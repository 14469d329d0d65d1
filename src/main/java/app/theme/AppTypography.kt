package app.theme

import theme.AppTypography

/** The app's text styles ([theme.appTypography]) under the package the discount cards import. */
fun appTypography(): AppTypography = theme.appTypography()
