/*
 * Carries the theme mode that a caller asks the app to switch to.
 */
package co.garrebex.base

import theme.ThemeMode

data class ChangeTheme(val themeMode: ThemeMode)
