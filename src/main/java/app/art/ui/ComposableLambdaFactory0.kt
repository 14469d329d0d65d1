package app.art.ui

import kotlin.jvm.internal.Ref

/**
 * The cancel step `GestureUtils.forEachEvent` runs when another handler took the pointer: it
 * marks the gesture's [flag] (moved, or too far for a double tap), so the tap is not reported.
 * Both kinds (0 the first press, 1 the second) do the same.
 */
class ComposableLambdaFactory0(
    private val flag: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        flag.element = true
    }
}
