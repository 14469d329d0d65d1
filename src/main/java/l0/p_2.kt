package l0

/** Compose animation's `AnimatedVisibilityScope` under its shrunk name. */
typealias p_2 = androidx.compose.animation.AnimatedVisibilityScope
