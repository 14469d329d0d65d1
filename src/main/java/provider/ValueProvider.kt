package provider

/** A lazily computed value: the delegate behind a `by` property (`getValue` returns [invoke]). */
fun interface ValueProvider {
    operator fun invoke(): Any?
}
