package icons

/** Language (characters of two scripts): the language setting. */
val LanguageIcon = IconGlyph(0xF1AB, 0)
