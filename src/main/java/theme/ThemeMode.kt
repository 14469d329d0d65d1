package theme

/**
 * The app's colour theme as the user picked it: follow the system, or always light or dark.
 * Stored by [name] under `PreferenceKeys.themeMode`.
 */
enum class ThemeMode {
    System,
    Light,
    Dark;

    companion object {
        /** The mode stored as [name]; [System] when nothing (or an unknown name) is stored. */
        fun fromName(name: String?): ThemeMode = entries.firstOrNull { it.name == name } ?: System
    }
}
