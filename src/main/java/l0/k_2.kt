package l0

/** Compose animation's `AnimatedContentTransitionScope` under its shrunk name. */
typealias k_2<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>
