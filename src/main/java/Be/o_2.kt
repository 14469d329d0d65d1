package Be

/** Kotlin's Function3 under its shrunk name. */
typealias o_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
