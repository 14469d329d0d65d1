package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx's list serializer in its compiled form; the second argument is not used. */
fun <T> ListSerializer(element: KSerializer<T>, unused: Int): KSerializer<List<T>> =
    kotlinx.serialization.builtins.ListSerializer(element)

/** kotlinx's String serializer in its compiled form. */
object StringSerializer {
    val INSTANCE: KSerializer<String> = String.serializer()
}
