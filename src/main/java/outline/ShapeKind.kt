package outline

/** A shape under the name image to image's photo settings use. */
typealias ShapeKind = androidx.compose.ui.graphics.Shape
