package model

/** An offered language ([app.startup.Language]) under the name the language rows' actions use. */
typealias LanguageItem = app.startup.Language
