package symbols

/** The language setting's glyph ([icons.LanguageIcon]). */
val LanguageSymbol: IconSymbol get() = icons.LanguageIcon
