package core

/** The language store under the name the language screen's view model uses. */
typealias LanguageProvider = app.startup.LocaleUpdater
