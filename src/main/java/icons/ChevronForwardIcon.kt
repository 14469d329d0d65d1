package icons

/** Chevron pointing forward: a row that opens another screen. */
val ChevronForwardIcon = IconGlyph(0xF054, 0)
