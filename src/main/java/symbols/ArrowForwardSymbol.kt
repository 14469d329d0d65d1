package symbols

/** The forward chevron at the end of a settings row ([icons.ChevronForwardIcon]). */
val ArrowForwardSymbol: IconSymbol get() = icons.ChevronForwardIcon
