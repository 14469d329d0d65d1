package T2

/** Compose's Shape under the shrunk name the Discover section types its background shape by. */
typealias c_2 = androidx.compose.ui.graphics.Shape
