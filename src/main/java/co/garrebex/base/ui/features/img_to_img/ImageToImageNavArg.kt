/*
 * Navigation argument for the image-to-image screen, serialized through the hand-written
 * ImageToImageNavArgSerializer, which reads the ratio serializer from the companion's lazy array
 * at index 0.
 */
package co.garrebex.base.ui.features.img_to_img

import co.garrebex.base.data.Ratio
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

/**
 * style and prompt default to null; the other four fields are required when decoding.
 */
@Serializable(with = ImageToImageNavArgSerializer::class)
data class ImageToImageNavArg(
    val ratio: Ratio,
    val image: String,
    val style: String? = null,
    val prompt: String? = null,
    val inputImageWidth: Int,
    val inputImageHeight: Int,
) {
    companion object {
        // Lazily created property serializers by element index; only ratio needs one
        @JvmField
        val lazyChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy<KSerializer<*>>(LazyThreadSafetyMode.PUBLICATION) { serializer<Ratio>() },
            null, null, null, null, null
        )
    }
}
