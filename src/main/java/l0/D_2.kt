package l0

/** Compose animation's `ExitTransition` under its shrunk name. */
typealias D_2 = androidx.compose.animation.ExitTransition
