package Uc

/** The icon-font glyph type under its second shrunk name (the icon a label draws). */
typealias f_2 = icons.IconGlyph
