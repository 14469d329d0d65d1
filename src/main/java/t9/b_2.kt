package t9

import O0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Shrunk name of R8-merged statics (Kotlin's collection builders, a splash composable), as Java callers reach them. */
object b_2 {
    /** `listOf(*elements)`. */
    @JvmStatic
    fun <T> E(vararg elements: T): List<T> = elements.asList()

    /**
     * The splash's progress bar: a track of [shape] under [modifier], filled to [progress] (0 to 1)
     * in [color] (a Compose colour packed in a Long, as the decompiled Java passes it).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(modifier: Modifier, progress: Float, color: Long, shape: Shape, composer: Composer, changed: Int) {
        composer.call {
            val fill = Color(color.toULong())
            Box(modifier.clip(shape).background(fill.copy(alpha = 0.2f))) {
                Box(Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0f, 1f)).background(fill, shape))
            }
        }
    }
}
