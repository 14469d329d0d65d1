package icons

/** The mark before each line of what premium gives (the offer page): the check glyph. */
val listMarker: IconGlyph = CheckIcon
