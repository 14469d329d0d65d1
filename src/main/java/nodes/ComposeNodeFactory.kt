package nodes

/** The layout node's factory. */
typealias NodeConstructor = () -> Any

/** A layout node's setter (measure policy, locals, key hash or modifier). */
typealias NodeSetter = Function2<Any?, Any?, Unit>

/**
 * The layout node's factory and setters (`ComposeUiNode`) under the names image to image's photo
 * settings use; node.NodeSetters holds them.
 */
object ComposeNodeFactory {
    @JvmField
    val constructor: NodeConstructor = node.NodeSetters.nodeFactory

    @JvmField
    val setMeasurePolicy: NodeSetter = node.NodeSetters.setMeasurePolicy

    @JvmField
    val setLocalMap: NodeSetter = node.NodeSetters.setLocals

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val setCompositeKeyHash: NodeSetter = node.NodeSetters.setCompositeKeyHash as NodeSetter

    @JvmField
    val setModifier: NodeSetter = node.NodeSetters.setModifier
}
