package Be

/** Kotlin `Function2` under its shrunk name. */
typealias n_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
