package core

/** An offered language ([app.startup.Language]) under the name the language screen uses. */
typealias AppLanguage = app.startup.Language
