package app.ui2

/** The app's theme entry point ([theme.AppTheme]) under the name the onboarding bodies use. */
typealias AppTheme = theme.AppTheme
