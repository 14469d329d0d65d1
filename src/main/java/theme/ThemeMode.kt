package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R

/**
 * The app's colour theme as the user picked it: follow the system, or always light or dark.
 * Stored by [name] under `PreferenceKeys.themeMode`.
 */
enum class ThemeMode {
    System,
    Light,
    Dark;

    /** The name the settings and theme screens show for this mode. */
    @Composable
    fun label(): String = stringResource(
        when (this) {
            Light -> R.string.theme_light
            Dark -> R.string.theme_dark
            System -> R.string.theme_system
        }
    )

    companion object {
        /** The mode stored as [name]; [System] when nothing (or an unknown name) is stored. */
        fun fromName(name: String?): ThemeMode = entries.firstOrNull { it.name == name } ?: System
    }
}
