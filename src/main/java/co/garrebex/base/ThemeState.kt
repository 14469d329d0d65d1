/*
 * Holds the currently selected theme mode as an immutable value.
 */
package co.garrebex.base

import theme.ThemeMode

data class ThemeState(val themeMode: ThemeMode)
