package m0

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** Shrunk animation-spec helpers: [r] is `spring` with its defaults (the mask says which). */
object c_2 {
    fun <T> r(mask: Int, visibilityThreshold: T?): SpringSpec<T> = spring(visibilityThreshold = visibilityThreshold)
}
