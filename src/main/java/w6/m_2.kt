package w6

import androidx.compose.runtime.Composer
import O0.call
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** Coil's AsyncImagePainterKt under its shrunk name; only the member called. */
object m_2 {
    /** `rememberAsyncImagePainter(request)`. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(flags: Int, composer: Composer, request: ImageRequest): AsyncImagePainter =
        composer.call { rememberAsyncImagePainter(request) }
}
