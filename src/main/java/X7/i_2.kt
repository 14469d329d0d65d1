package X7

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Library helpers under one shrunk name (R8 merged Compose's ClipKt and kotlinx.serialization's builtins here). */
object i_2 {
    /** The nullable form of [serializer]. */
    @JvmStatic
    fun <T : Any> t(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable

    /** `modifier.clip(shape)`. */
    @JvmStatic
    fun o(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
