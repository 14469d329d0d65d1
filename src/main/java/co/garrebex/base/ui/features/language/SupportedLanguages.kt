package co.garrebex.base.ui.features.language

/** The language screen's state ([LanguageState]) under the name the screen reads it by. */
typealias SupportedLanguages = LanguageState
