package icons

/** The icon a label shows: an icon-font glyph ([IconGlyph]). */
typealias IconSpec = IconGlyph
