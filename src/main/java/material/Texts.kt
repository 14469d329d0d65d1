package material

/** Material's Text as image to image's photo settings call it: the same hand-on as [label.LabelComposable]. */
typealias Texts = label.LabelComposable
