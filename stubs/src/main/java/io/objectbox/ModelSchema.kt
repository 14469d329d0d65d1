// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): reads the FlatBuffers
// model that the app builds (ModelBuilder), as ObjectBox's core does when the store opens.
package io.objectbox

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The entities and properties of a model in ObjectBox's FlatBuffers layout (table Model: slot 3
 * entities; ModelEntity: 0 id, 1 name, 2 properties; ModelProperty: 0 id, 1 name, 2 type, 3 flags;
 * ids are IdUid structs of a uint32 id, 4 bytes padding and a uint64 uid).
 */
internal class ModelSchema(model: ByteArray) {
    class PropertyModel(val id: Int, val uid: Long, val name: String, val type: Int, val flags: Int)

    class EntityModel(val id: Int, val uid: Long, val name: String, val properties: List<PropertyModel>)

    private val buffer: ByteBuffer = ByteBuffer.wrap(model).order(ByteOrder.LITTLE_ENDIAN)

    val entities: List<EntityModel>

    init {
        require(model.size >= 8) { "Model is too short (${model.size} bytes)" }
        val root = buffer.getInt(0)
        entities = vector(root, 3).map { entity ->
            EntityModel(
                id = idOf(entity, 0),
                uid = uidOf(entity, 0),
                name = string(entity, 1) ?: throw IllegalArgumentException("Model entity without a name"),
                properties = vector(entity, 2).map { property ->
                    PropertyModel(
                        id = idOf(property, 0),
                        uid = uidOf(property, 0),
                        name = string(property, 1) ?: throw IllegalArgumentException("Model property without a name"),
                        type = field(property, 2)?.let { buffer.getShort(it).toInt() } ?: 0,
                        flags = field(property, 3)?.let { buffer.getInt(it) } ?: 0,
                    )
                },
            )
        }
    }

    fun entity(name: String): EntityModel? = entities.firstOrNull { it.name == name }

    /** Absolute position of a table's field, or null when the vtable leaves it out. */
    private fun field(table: Int, slot: Int): Int? {
        val vtable = table - buffer.getInt(table)
        val entry = 4 + slot * 2
        if (entry >= buffer.getShort(vtable)) return null
        val offset = buffer.getShort(vtable + entry).toInt()
        return if (offset == 0) null else table + offset
    }

    private fun indirect(position: Int): Int = position + buffer.getInt(position)

    private fun string(table: Int, slot: Int): String? = field(table, slot)?.let {
        val start = indirect(it)
        val bytes = ByteArray(buffer.getInt(start))
        for (i in bytes.indices) bytes[i] = buffer.get(start + 4 + i)
        String(bytes, Charsets.UTF_8)
    }

    private fun vector(table: Int, slot: Int): List<Int> {
        val start = field(table, slot)?.let { indirect(it) } ?: return emptyList()
        return List(buffer.getInt(start)) { indirect(start + 4 + it * 4) }
    }

    private fun idOf(table: Int, slot: Int): Int = field(table, slot)?.let { buffer.getInt(it) } ?: 0

    private fun uidOf(table: Int, slot: Int): Long = field(table, slot)?.let { buffer.getLong(it + 8) } ?: 0L
}
