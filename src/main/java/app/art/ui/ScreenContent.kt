package app.art.ui

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Composable content blocks; [kind] selects which block runs with the two captured values.
class ScreenContent : Function2<Any?, Any?, Any> {
    /**
     * Values 0 through 21 select a branch in invoke (those branches are in ScreenContentUnbuilt).
     * Any other value falls through to the branch that collects coroutine context elements.
     */
    val kind: Int
    val firstArg: Any?
    val secondArg: Any?

    constructor(kind: Int, firstArg: Any?, secondArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * The argument order differs from the primary constructor: kind comes last here, after the two
     * captured values.
     */
    constructor(firstArg: Any?, secondArg: Any?, unusedA: Int, kind: Int) : this(kind, firstArg, secondArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val kind = this.kind
        // emptyValue marks an unfilled slot. Each cached action below is created and stored with
        // j0 only when K() returns this value, or when a tracked input changed.
        val emptyValue = O0.k_2.a
        val modifier = a1.m_2.a
        // flag is never reassigned, so the `if ... true else flag` tests below reduce to the plain
        // (intValue and 3) != 2 check.
        var flag = false
        val unit = Unit
        val secondValue = this.secondArg
        val firstValue = firstArg
        // Each kind fixes the runtime types of firstArg, secondArg and p2, and a mismatch throws
        // ClassCastException at the cast. Branches that read p2 need it to be a non-null Int.
        when (kind) {
            // Kinds 0 to 21 are in ScreenContentUnbuilt.kt, out of the build; here they reach the
            // last branch.
            else -> {
                // Stores each folded context element into the next free array slot.
                val elements = firstValue as Array<CoroutineContext?>
                val index = secondValue as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // The post-increment writes to the current slot and then moves the counter on.
                // With index 0, the element goes into slot 0 and index becomes 1. The array needs
                // one free slot per element, or the write throws ArrayIndexOutOfBoundsException.
                elements[index.element++] = element
                return unit
            }
        }
    }
}
