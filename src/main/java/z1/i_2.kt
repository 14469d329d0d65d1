package z1

/** The node factory of `ComposeUiNode.Companion` ([j_2.b]) as the decompiled layouts type it. */
typealias i_2 = () -> Any
