package Be

/** Kotlin's Function4 under its shrunk name. */
typealias p_2<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
