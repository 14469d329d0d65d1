package app.art.symbols

/** The check badge of an unlocked plan option. */
val badgeSymbol: Symbol = Symbol(0xF00C, 0)
