package app.art.symbols

/** The PDF file glyph of the "save as PDF" row. */
val pdfSymbol: Symbol = Symbol(0xF1C1, 0)
