// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): turns stored values back
// into entity objects, as ObjectBox's core does through the entity's all-properties constructor.
package io.objectbox

import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Constructor

/**
 * Reads objects of one entity through its constructor that takes every property in the order of
 * [EntityInfo.getAllProperties] (a Kotlin data class's primary constructor). Converted properties go
 * through their converter; a scalar with no stored value reads as 0 / false.
 */
internal class EntityMapper<T>(info: EntityInfo<T>) {
    private val properties = info.getAllProperties()

    @Suppress("UNCHECKED_CAST")
    private val converters: List<PropertyConverter<Any?, Any?>?> = properties.map { property ->
        property.converterClass?.getDeclaredConstructor()?.newInstance() as PropertyConverter<Any?, Any?>?
    }

    private val constructor: Constructor<T> = findConstructor(info)

    private fun findConstructor(info: EntityInfo<T>): Constructor<T> {
        @Suppress("UNCHECKED_CAST")
        val candidates = info.getEntityClass().declaredConstructors.filter {
            !it.isSynthetic && it.parameterCount == properties.size
        } as List<Constructor<T>>
        // Only a constructor that takes every property is searched for, so an entity with just a
        // no-argument constructor fails here; ObjectBox can also build such an entity and then set
        // its fields.
        val match = candidates.firstOrNull { candidate ->
            candidate.parameterTypes.withIndex().all { (i, parameter) ->
                properties[i].converterClass != null || boxed(parameter) == boxed(properties[i].type)
            }
        } ?: throw IllegalArgumentException(
            "${info.getEntityClass().name} has no constructor taking ${properties.joinToString { it.name }} in this order",
        )
        match.isAccessible = true
        return match
    }

    fun read(id: Long, values: Map<Int, Any>): T {
        val parameterTypes = constructor.parameterTypes
        val arguments = Array(properties.size) { i ->
            val stored = if (properties[i].isId) id else values[properties[i].id]
            val converter = converters[i]
            if (converter != null) converter.convertToEntityProperty(stored) else toType(stored, parameterTypes[i])
        }
        return constructor.newInstance(*arguments)
    }

    private fun toType(stored: Any?, type: Class<*>): Any? {
        if (stored == null) return if (type.isPrimitive) zeroOf(type) else null
        return when (boxed(type)) {
            java.lang.Long::class.java -> (stored as Number).toLong()
            java.lang.Integer::class.java -> (stored as Number).toInt()
            java.lang.Short::class.java -> (stored as Number).toShort()
            java.lang.Byte::class.java -> (stored as Number).toByte()
            java.lang.Boolean::class.java -> (stored as Number).toLong() != 0L
            java.lang.Double::class.java -> (stored as Number).toDouble()
            java.lang.Float::class.java -> (stored as Number).toFloat()
            else -> stored
        }
    }

    private fun zeroOf(type: Class<*>): Any = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Long.TYPE -> 0L
        java.lang.Integer.TYPE -> 0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Double.TYPE -> 0.0
        java.lang.Float.TYPE -> 0f
        java.lang.Character.TYPE -> 0.toChar()
        else -> throw IllegalArgumentException("Unknown primitive $type")
    }

    private fun boxed(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}
