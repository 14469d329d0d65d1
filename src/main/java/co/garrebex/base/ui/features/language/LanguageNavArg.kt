package co.garrebex.base.ui.features.language

/** The language screen's argument (LanguageArg) under the name the navigation graph registers. */
typealias LanguageNavArg = LanguageArg
