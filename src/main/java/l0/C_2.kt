package l0

/** Compose animation's `EnterTransition` under its shrunk name. */
typealias C_2 = androidx.compose.animation.EnterTransition
