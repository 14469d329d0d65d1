package z1

/** A node setter of `ComposeUiNode.Companion` ([j_2]) as the decompiled layouts type it. */
typealias h_2 = Function2<Any?, Any?, Unit>
