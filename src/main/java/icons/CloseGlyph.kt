package icons

/** Code point of the close (x) glyph. */
const val CloseGlyph: Int = 0xF00D
