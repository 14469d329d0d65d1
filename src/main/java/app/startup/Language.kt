package app.startup

import java.util.Locale

/**
 * A language the app offers ([SupportedLanguages]): its [locale] and its [flag] (an SVG asset path
 * the language lists draw).
 */
enum class Language(val locale: Locale, val flag: String) {
    ENG(Locale.forLanguageTag("en"), "file:///android_asset/images/flags/ic_flag_en.svg"),
    FRA(Locale.forLanguageTag("fr"), "file:///android_asset/images/flags/ic_flag_fr.svg"),
    SPA(Locale.forLanguageTag("es"), "file:///android_asset/images/flags/ic_flag_es.svg"),
    POT(Locale.forLanguageTag("pt"), "file:///android_asset/images/flags/ic_flag_pt.svg"),
    CHI(Locale.forLanguageTag("zh"), "file:///android_asset/images/flags/ic_flag_zh.svg"),
    IND(Locale.forLanguageTag("id"), "file:///android_asset/images/flags/ic_flag_id.svg");

    /** The language's name in itself ("Français" for French), as the lists show it. */
    fun displayName(): String = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }

    companion object {
        /** The offered language of [locale] (by language code), or null when the app has none. */
        fun forLocale(locale: Locale): Language? = entries.firstOrNull { it.locale.language == locale.language }
    }
}
