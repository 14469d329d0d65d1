@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package mg

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.reflect.KClass

/*
 * Obfuscated names of kotlinx.serialization.internal (core 1.7.3) types and helpers used by the
 * decompiled serializers. Each was checked with javap against the library jar.
 */

/** GeneratedSerializer: a serializer that also lists its child serializers. */
typealias A_2<T> = kotlinx.serialization.internal.GeneratedSerializer<T>

/**
 * PluginGeneratedSerialDescriptor: a class descriptor filled with addElement. Internal, as the
 * library class is internal (reached through the file suppression).
 */
internal typealias b0_2 = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** EnumDescriptor: the descriptor of an enum, one element per constant (internal like [b0_2]). */
internal typealias w_2 = kotlinx.serialization.internal.EnumDescriptor

/**
 * Helpers that the code calls as static members (PluginHelperInterfacesKt, PluginExceptionsKt,
 * EnumsKt and PlatformKt merged in one class). @JvmStatic so Java callers reach them too.
 */
object Z_2 {
    /** EMPTY_SERIALIZER_ARRAY: what a class without type parameters returns. */
    @JvmField
    val b: Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /** throwMissingFieldException: names every element that [golden] requires and [seen] lacks. */
    @JvmStatic
    fun k(seen: Int, golden: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, golden, descriptor)

    /** createMarkedEnumSerializer: an enum serializer with serial names and element annotations. */
    @JvmStatic
    fun <T : Enum<T>> e(serialName: String, values: Array<T>, names: Array<String?>, annotations: Array<Array<Annotation>?>): KSerializer<T> =
        createMarkedEnumSerializer(serialName, values, names, annotations)

    /** isInterface: whether the class is an interface, so a polymorphic serializer can stand for it. */
    @JvmStatic
    fun h(kClass: KClass<*>): Boolean = kClass.isInterface()
}

/** StringSerializer instance. */
object n0_2 {
    @JvmField
    val a: KSerializer<String> = String.serializer()
}

/** LongSerializer instance. */
object N_2 {
    @JvmField
    val a: KSerializer<Long> = Long.serializer()
}

/** IntSerializer instance. */
object I_2 {
    @JvmField
    val a: KSerializer<Int> = Int.serializer()
}

/**
 * ArrayListSerializer of [element]. The code only ever passes kind 0 (the list form of the
 * merged collection serializer), so any other kind is refused instead of guessed.
 */
class c_2<E>(element: KSerializer<E>, kind: Int) : KSerializer<List<E>> by ListSerializer(element) {
    init {
        require(kind == 0) { "Unsupported collection serializer kind $kind" }
    }
}

/**
 * LinkedHashMapSerializer of [key] to [value]. The code only ever passes kind 1 (the map form of
 * the merged collection serializer), so any other kind is refused instead of guessed.
 */
class C_2<K, V>(key: KSerializer<K>, value: KSerializer<V>, kind: Int) : KSerializer<Map<K, V>> by MapSerializer(key, value) {
    init {
        require(kind == 1) { "Unsupported map serializer kind $kind" }
    }
}
