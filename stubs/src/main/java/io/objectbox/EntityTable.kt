// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): the stored objects of one
// entity and the file they are kept in under the store's directory.
package io.objectbox

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.TreeMap

/**
 * The objects of one entity, by id, each as its stored values (property id to database value:
 * Long for every integer and boolean, Double, String or ByteArray). [lastId] is the id sequence:
 * ids are never handed out twice, not even after a remove.
 */
internal class EntityTable(
    val entityName: String,
    var lastId: Long,
    val records: TreeMap<Long, Map<Int, Any>>,
) {
    /** Records are replaced whole on put, never changed in place, so a shallow copy is a snapshot. */
    fun copy(): EntityTable = EntityTable(entityName, lastId, TreeMap(records))

    /** Writes a temp file and renames it over the old one, so a failed write leaves the old data. */
    fun save(file: File) {
        val temp = File(file.parentFile, file.name + ".tmp")
        DataOutputStream(temp.outputStream().buffered()).use { out ->
            out.writeInt(MAGIC)
            out.writeInt(FORMAT)
            out.writeLong(lastId)
            out.writeInt(records.size)
            for ((id, values) in records) {
                out.writeLong(id)
                out.writeInt(values.size)
                for ((propertyId, value) in values) {
                    out.writeInt(propertyId)
                    writeValue(out, value)
                }
            }
        }
        Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    private fun writeValue(out: DataOutputStream, value: Any) {
        when (value) {
            is Long -> { out.writeByte(TAG_LONG); out.writeLong(value) }
            is Double -> { out.writeByte(TAG_DOUBLE); out.writeDouble(value) }
            // writeUTF is capped at 64 KB, and a prompt JSON may be longer.
            is String -> { out.writeByte(TAG_STRING); writeBytes(out, value.toByteArray(Charsets.UTF_8)) }
            is ByteArray -> { out.writeByte(TAG_BYTES); writeBytes(out, value) }
            else -> throw IllegalArgumentException("Unsupported stored value ${value.javaClass}")
        }
    }

    private fun writeBytes(out: DataOutputStream, bytes: ByteArray) {
        out.writeInt(bytes.size)
        out.write(bytes)
    }

    companion object {
        private const val MAGIC = 0x4F425853 // "OBXS"
        private const val FORMAT = 1
        private const val TAG_LONG = 1
        private const val TAG_DOUBLE = 2
        private const val TAG_STRING = 3
        private const val TAG_BYTES = 4

        /** An entity with no file yet starts empty. */
        fun load(entityName: String, file: File): EntityTable {
            if (!file.exists()) return EntityTable(entityName, 0, TreeMap())
            DataInputStream(file.inputStream().buffered()).use { input ->
                if (input.readInt() != MAGIC || input.readInt() != FORMAT) {
                    throw IOException("Not a store file of this format: $file")
                }
                val lastId = input.readLong()
                val records = TreeMap<Long, Map<Int, Any>>()
                repeat(input.readInt()) {
                    val id = input.readLong()
                    val values = HashMap<Int, Any>()
                    repeat(input.readInt()) { values[input.readInt()] = readValue(input) }
                    records[id] = values
                }
                return EntityTable(entityName, lastId, records)
            }
        }

        private fun readValue(input: DataInputStream): Any = when (val tag = input.readByte().toInt()) {
            TAG_LONG -> input.readLong()
            TAG_DOUBLE -> input.readDouble()
            TAG_STRING -> String(readBytes(input), Charsets.UTF_8)
            TAG_BYTES -> readBytes(input)
            else -> throw IOException("Unknown value tag $tag")
        }

        private fun readBytes(input: DataInputStream): ByteArray = ByteArray(input.readInt()).also { input.readFully(it) }
    }
}
