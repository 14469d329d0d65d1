package re

/** Kotlin's `Continuation` under its shrunk name, as the decompiled suspend lambdas pass it by hand. */
typealias d_2 = kotlin.coroutines.Continuation<Any?>
