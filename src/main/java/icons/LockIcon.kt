package icons

/** The padlock glyph (U+F023) on tools that need premium. */
val LockIcon = FontIconType(0xF023, 0)
