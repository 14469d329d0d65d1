package config

import app.startup.Language
import app.startup.SupportedLanguages

/** The offered languages ([SupportedLanguages]) under the name the saved-language step reads. */
object LanguageList {
    /** [SupportedLanguages.languages], typed: that Java list holds only [Language]s. */
    @Suppress("UNCHECKED_CAST")
    val languages: List<Language>
        get() = SupportedLanguages.languages as List<Language>
}
