package co.garrebex.base.ui.features.language

/** [LanguageArg] under the name the intro uses. */
typealias LanguageArgs = LanguageArg
