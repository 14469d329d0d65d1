package style

/** The user's theme choice (theme.ThemeMode) under the name the theme screen uses. */
typealias ThemeMode = theme.ThemeMode
