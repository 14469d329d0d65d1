package l0

/** Compose animation's `ContentTransform` under its shrunk name. */
typealias s_2 = androidx.compose.animation.ContentTransform
