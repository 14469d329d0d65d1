package icons

/** Check mark: the picked row of a list. */
val CheckIcon = IconGlyph(0xF00C, 0)
