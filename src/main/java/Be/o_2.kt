package Be

/** Kotlin `Function3` under its shrunk name. */
typealias o_2<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
