package co.garrebex.base.ui.features.language

import app.startup.Language
import java.util.Locale

/**
 * Nothing here ties languageCode to an entry of listLocale.
 */
data class LanguageState(
    val listLocale: List<Locale>,
    val languageCode: String
) {
    /** The offered languages ([Language]) of [listLocale], in its order: the rows the screen lists. */
    val languages: List<Language> get() = listLocale.mapNotNull { Language.forLocale(it) }
}
