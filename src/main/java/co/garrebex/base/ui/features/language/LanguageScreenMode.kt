package co.garrebex.base.ui.features.language

/** How the language screen is shown: from the settings (a plain list), or as a step of the intro. */
data class LanguageScreenMode(val fromSettings: Boolean)
