package functions

/** A two-argument function under the name the decompiled suspend lambdas implement. */
typealias Lambda2 = Function2<Any?, Any?, Any?>
