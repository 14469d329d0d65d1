@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package node

import androidx.compose.ui.node.ComposeUiNode

/**
 * Compose UI's `ComposeUiNode.Companion` under a readable name: the node factory and the setters
 * an inlined layout applies to its node. Typed loosely because ComposeUiNode is internal.
 */
@Suppress("UNCHECKED_CAST")
object ComposeNodeCompanion {
    @JvmField
    val Constructor: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val SetModifier: Function2<Any?, Any?, Unit> = ComposeUiNode.SetModifier as Function2<Any?, Any?, Unit>

    @JvmField
    val SetResolvedCompositionLocals: Function2<Any?, Any?, Unit> =
        ComposeUiNode.SetResolvedCompositionLocals as Function2<Any?, Any?, Unit>

    @JvmField
    val SetMeasurePolicy: Function2<Any?, Any?, Unit> = ComposeUiNode.SetMeasurePolicy as Function2<Any?, Any?, Unit>

    @JvmField
    val SetCompositeKeyHash: Function2<Any?, Int, Unit> = ComposeUiNode.SetCompositeKeyHash as Function2<Any?, Int, Unit>
}
