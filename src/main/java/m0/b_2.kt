package m0

/** Compose `Animatable` under its shrunk name. */
typealias b_2<T, V> = androidx.compose.animation.core.Animatable<T, V>

/** `value`. */
fun <T> androidx.compose.animation.core.Animatable<T, *>.e(): T = value
