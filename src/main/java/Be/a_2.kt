package Be

/** Kotlin `Function0` under its shrunk name. */
typealias a_2<R> = kotlin.jvm.functions.Function0<R>
