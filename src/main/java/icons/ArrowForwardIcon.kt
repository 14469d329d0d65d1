package icons

/** Arrow pointing forward: next step. */
val ArrowForwardIcon = IconGlyph(0xF061, 0)
