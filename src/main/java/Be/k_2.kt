package Be

/** Kotlin `Function1` under its shrunk name. */
typealias k_2<P1, R> = kotlin.jvm.functions.Function1<P1, R>
