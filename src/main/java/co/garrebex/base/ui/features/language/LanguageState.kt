package co.garrebex.base.ui.features.language

import java.util.Locale

/**
 * Nothing here ties languageCode to an entry of listLocale.
 */
data class LanguageState(
    val listLocale: List<Locale>,
    val languageCode: String
)
