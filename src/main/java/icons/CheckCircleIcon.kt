package icons

/** Check mark in a circle: the picked row of a dialog list. */
val CheckCircleIcon = IconGlyph(0xF058, 0)
