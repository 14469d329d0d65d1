package co.garrebex.base.ui.features.language

/** The language screen's one event, picking a language, under the name its view model takes it by. */
typealias LanguageEvent = ChangeLanguage
