package app.functional

/** A one-argument function under the name the merged lambdas implement it by. */
typealias UnaryFunction = (Any?) -> Any?
