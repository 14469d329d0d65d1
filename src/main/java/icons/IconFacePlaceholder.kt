package icons

/** A person's outline: the empty user-face badge of the face-swap builder. */
val IconFacePlaceholder = IconGlyph(0xF007, 0)
