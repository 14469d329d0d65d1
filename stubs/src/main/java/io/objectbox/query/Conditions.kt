// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): how the conditions are
// evaluated, against the stored values of one object.
package io.objectbox.query

import io.objectbox.Property

/** Evaluates against an object's id and its stored values (property id to database value). */
internal abstract class ConditionImpl<T> : QueryCondition<T> {
    abstract fun matches(id: Long, values: Map<Int, Any>): Boolean

    override fun and(other: QueryCondition<T>): QueryCondition<T> = Combined(this, other as ConditionImpl<T>, all = true)

    override fun or(other: QueryCondition<T>): QueryCondition<T> = Combined(this, other as ConditionImpl<T>, all = false)
}

internal class Combined<T>(
    private val left: ConditionImpl<T>,
    private val right: ConditionImpl<T>,
    private val all: Boolean,
) : ConditionImpl<T>() {
    override fun matches(id: Long, values: Map<Int, Any>): Boolean =
        if (all) left.matches(id, values) && right.matches(id, values) else left.matches(id, values) || right.matches(id, values)
}

internal class PropertyCondition<T>(
    private val property: Property<T>,
    private val op: Op,
    private val operand: Any?,
) : ConditionImpl<T>(), PropertyQueryCondition<T> {
    enum class Op { IS_NULL, NOT_NULL, EQUAL, NOT_EQUAL, GREATER, ONE_OF }

    override fun matches(id: Long, values: Map<Int, Any>): Boolean {
        val value = storedValue(property, id, values)
        return when (op) {
            Op.IS_NULL -> value == null
            Op.NOT_NULL -> value != null
            // A missing value matches no comparison, only IS_NULL.
            Op.EQUAL -> value != null && sameValue(value, operand!!)
            Op.NOT_EQUAL -> value != null && !sameValue(value, operand!!)
            Op.GREATER -> value != null && compareStored(value, operand!!) > 0
            Op.ONE_OF -> value != null && value in (operand as Set<*>)
        }
    }

    private fun sameValue(value: Any, operand: Any): Boolean =
        if (value is Number && operand is Number) compareStored(value, operand) == 0 else value == operand
}

/** The id property reads the object's key; every other property its stored value, or null when unset. */
internal fun storedValue(property: Property<*>, id: Long, values: Map<Int, Any>): Any? =
    if (property.isId) id else values[property.id]

/** Numbers compare by value (booleans are stored as 0/1), strings case-insensitively as ObjectBox orders them. */
internal fun compareStored(a: Any, b: Any): Int = when {
    a is Double || b is Double -> (a as Number).toDouble().compareTo((b as Number).toDouble())
    a is Number && b is Number -> a.toLong().compareTo(b.toLong())
    a is String && b is String -> String.CASE_INSENSITIVE_ORDER.compare(a, b)
    else -> throw IllegalArgumentException("Can't compare ${a.javaClass.simpleName} with ${b.javaClass.simpleName}")
}
