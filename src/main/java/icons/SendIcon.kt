package icons

/** The paper-plane glyph (U+F1D8) of send buttons. */
val SendIcon = FontIconType(0xF1D8, 0)
