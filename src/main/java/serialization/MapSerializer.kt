package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/**
 * kotlinx.serialization's map serializer as the shrinker left its construction: the key and value
 * serializers, then [kind], the number of the merged serializer class, which changes nothing here.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <K, V> MapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>, kind: Int): KSerializer<Map<K, V>> =
    kotlinx.serialization.builtins.MapSerializer(keySerializer, valueSerializer)

/** kotlinx.serialization's String serializer under its shrunk name. */
object StringSerializer {
    @JvmField
    val INSTANCE: KSerializer<String> = String.serializer()
}
