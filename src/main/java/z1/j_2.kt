@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package z1

import androidx.compose.ui.node.ComposeUiNode

/**
 * Compose UI's `ComposeUiNode.Companion` under its shrunk name: the node factory and the setters
 * that an inlined layout applies to its node. Typed loosely because ComposeUiNode is internal.
 */
@Suppress("UNCHECKED_CAST")
object j_2 {
    /** `Constructor`: makes a layout node. */
    @JvmField
    val b: () -> Any = ComposeUiNode.Constructor

    /** `SetModifier`. */
    @JvmField
    val d: Function2<Any?, Any?, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Any?, Unit>

    /** `SetResolvedCompositionLocals`. */
    @JvmField
    val e: Function2<Any?, Any?, Unit> = ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>

    /** `SetMeasurePolicy`. */
    @JvmField
    val f: Function2<Any?, Any?, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>

    /** `SetCompositeKeyHash`. */
    @JvmField
    val g: Function2<Any?, Any?, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Any?, Unit>
}
