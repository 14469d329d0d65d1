@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ig

/*
 * Obfuscated names of kotlinx.serialization (core 1.7.3) types used by the decompiled code.
 * Each alias was checked with javap against the library jar. Java callers cannot see a
 * typealias: they import the real class instead.
 */

/** KSerializer: serializer of one type. */
typealias b_2<T> = kotlinx.serialization.KSerializer<T>

/** PolymorphicSerializer, built from the base class. */
typealias e_2<T> = kotlinx.serialization.PolymorphicSerializer<T>

/** The @Serializable annotation; `@f_2(with = X::class)` names a hand-written serializer. */
typealias f_2 = kotlinx.serialization.Serializable

/** SerializationException; [c_2] extends it. */
typealias g_2 = kotlinx.serialization.SerializationException

/**
 * UnknownFieldException, thrown by a serializer for an element index it does not know. Internal,
 * as the library's index constructor is internal.
 */
internal typealias j_2 = kotlinx.serialization.UnknownFieldException
