package Uc

/** The icon-font glyph under its shrunk name (code point, variant). */
typealias c_2 = icons.IconGlyph
