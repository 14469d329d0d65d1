package Be

/** Kotlin's Function2 under its shrunk name. */
typealias n_2<P1, P2, R> = Function2<P1, P2, R>
