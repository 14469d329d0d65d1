package icons

/** The round "x" that clears a text field. */
val ClearIcon: IconGlyph = IconGlyph(0xF057, 0)
