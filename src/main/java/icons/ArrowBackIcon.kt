package icons

/** Arrow pointing back: leave the screen. */
val ArrowBackIcon = IconGlyph(0xF060, 0)
