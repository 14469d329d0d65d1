package icons

/** Stopwatch glyph of the countdown offer. */
val TimerIcon = FontIconType(0xF2F2, 0)
