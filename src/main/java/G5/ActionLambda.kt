package G5

/** Kotlin's one-argument function under the shrunk name an observer adapter wraps. */
typealias ActionLambda = (Any?) -> Unit
