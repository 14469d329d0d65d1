package app.functions

/** A deferred task run with no argument (LazyTaskRunner): a plain Kotlin `() -> Any?`. */
typealias ClickCallback = () -> Any?
