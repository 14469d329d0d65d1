package l0

/** Compose animation's `SizeTransform` under its shrunk name. */
typealias N_2 = androidx.compose.animation.SizeTransform
