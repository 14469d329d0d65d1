package app.ui.icons

/** The icon-font glyph, [icons.IconGlyph]. */
typealias IconGlyph = icons.IconGlyph
