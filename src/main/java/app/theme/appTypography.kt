package app.theme

import androidx.compose.runtime.Composable

private val styles = AppTextStyles()

/** The app's text styles. */
@Composable
fun appTypography(): AppTextStyles = styles
