package app.art.symbols

/** The icon-font glyph, [icons.IconGlyph], under the name the plan and export rows use. */
typealias Symbol = icons.IconGlyph
