package O0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Runs [content] in the current composition from code that carries the composer by hand (the
 * decompiled composables): a composable lambda is, once compiled, a function of the composer and
 * the changed flags, and is called as such.
 */
fun <R> Composer.call(changed: Int = 0, content: @Composable () -> R): R {
    @Suppress("UNCHECKED_CAST")
    return ((content as Any) as Function2<Composer, Int, R>).invoke(this, changed)
}

/**
 * Runs a compiled composable lambda without parameters (a ComposableLambda, or a decompiled body
 * taking the composer and the changed flags) in the current composition.
 */
fun Composer.content(block: Any, changed: Int = 0) {
    @Suppress("UNCHECKED_CAST")
    (block as Function2<Any?, Any?, Any?>).invoke(this, changed)
}

/**
 * Runs a compiled composable lambda that takes one parameter ([argument]). A composable lambda
 * object is called through its own interface: Kotlin's function-type casts check the arity, which
 * such an object (a function of every arity) reports as 2.
 */
fun Composer.content(block: Any, argument: Any?, changed: Int = 0) {
    if (block is ComposableLambda) {
        block.invoke(argument, this, changed)
    } else {
        @Suppress("UNCHECKED_CAST")
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(argument, this, changed)
    }
}
