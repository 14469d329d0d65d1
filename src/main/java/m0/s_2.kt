package m0

/** Compose's `DecayAnimationSpec` under its shrunk name (the zoom state's fling decay). */
typealias s_2<T> = androidx.compose.animation.core.DecayAnimationSpec<T>
