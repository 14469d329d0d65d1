package icons

/** A glyph of the icon font built from its code point and variant: [IconGlyph] under the name the screens use. */
typealias GlyphIcon = IconGlyph
