package reflection

import kotlin.reflect.KClass

/** Kotlin's class tokens (Reflection.getOrCreateKotlinClass) under the name MainActivity uses. */
object TypeTokens {
    /** The Kotlin class of [type]. */
    @JvmStatic
    fun <T : Any> kotlinClass(type: Class<T>): KClass<T> = type.kotlin
}
