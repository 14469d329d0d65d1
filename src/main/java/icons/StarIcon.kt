package icons

/** Solid star: ratings. */
val StarIcon = IconGlyph(0xF005, 0)
