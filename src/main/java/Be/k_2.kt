package Be

/** Kotlin's Function1 under its shrunk name. */
typealias k_2<P1, R> = Function1<P1, R>
