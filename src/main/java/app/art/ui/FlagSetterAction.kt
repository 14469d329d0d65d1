/*
 * When invoked, marks the shared flag true so its owner can see that it ran.
 */
package app.art.ui

import kotlin.jvm.internal.Ref

class FlagSetterAction(
    val flagHolder: Ref.BooleanRef,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        flagHolder.element = true
    }
}
