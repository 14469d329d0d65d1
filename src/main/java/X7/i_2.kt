package X7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Library helpers under one shrunk name. */
object i_2 {
    /** The nullable form of [serializer]. */
    @JvmStatic
    fun <T : Any> t(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
