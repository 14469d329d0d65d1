package node

// The layout node's factory and setters (`ComposeUiNode`) under the names the face-swap builder's
// decompiled content uses; z1.j_2 holds them under their shrunk names.
object NodeSetters {
    @JvmField
    val nodeFactory: () -> Any = z1.j_2.b

    @JvmField
    val setMeasurePolicy: Function2<Any?, Any?, Unit> = z1.j_2.f

    @JvmField
    val setLocals: Function2<Any?, Any?, Unit> = z1.j_2.e

    @JvmField
    val setCompositeKeyHash: Function2<Any?, Int, Unit> = z1.j_2.g

    @JvmField
    val setModifier: Function2<Any?, Any?, Unit> = z1.j_2.d
}
