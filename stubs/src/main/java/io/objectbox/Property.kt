// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): one property of an
// entity and the query conditions on it.
package io.objectbox

import io.objectbox.converter.PropertyConverter
import io.objectbox.query.PropertyCondition
import io.objectbox.query.PropertyCondition.Op
import io.objectbox.query.PropertyQueryCondition

/**
 * A property of entity [T]: its model [id] (the key its value is stored under), its database [type]
 * (the converter's database type when [converterClass] is set) and its [name] in the model.
 * Conditions compare stored (database) values, so a converted property is queried by what the
 * converter writes.
 */
open class Property<T> @JvmOverloads constructor(
    @JvmField val id: Int,
    @JvmField val type: Class<*>,
    @JvmField val name: String,
    @JvmField val isId: Boolean = false,
    @JvmField val converterClass: Class<out PropertyConverter<*, *>>? = null,
) {
    fun isNull(): PropertyQueryCondition<T> = PropertyCondition(this, Op.IS_NULL, null)

    fun notNull(): PropertyQueryCondition<T> = PropertyCondition(this, Op.NOT_NULL, null)

    fun equal(value: Long): PropertyQueryCondition<T> = PropertyCondition(this, Op.EQUAL, value)

    fun notEqual(value: Long): PropertyQueryCondition<T> = PropertyCondition(this, Op.NOT_EQUAL, value)

    fun greater(value: Long): PropertyQueryCondition<T> = PropertyCondition(this, Op.GREATER, value)

    /** Case-sensitive, as ObjectBox's default string order is. */
    fun equal(value: String): PropertyQueryCondition<T> = PropertyCondition(this, Op.EQUAL, value)

    fun oneOf(values: Array<String>): PropertyQueryCondition<T> = PropertyCondition(this, Op.ONE_OF, values.toSet())

    override fun toString(): String = "Property \"$name\" (id $id)"
}
