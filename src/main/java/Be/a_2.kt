package Be

/** Kotlin's Function0 under its shrunk name. */
typealias a_2<R> = Function0<R>
