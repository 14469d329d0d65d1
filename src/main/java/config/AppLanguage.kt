package config

/** An offered language ([app.startup.Language]) under the name the saved-language step uses. */
typealias AppLanguage = app.startup.Language
