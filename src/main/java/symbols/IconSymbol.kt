package symbols

/** An icon-font glyph ([icons.IconGlyph]) under the name the settings rows use. */
typealias IconSymbol = icons.IconGlyph
