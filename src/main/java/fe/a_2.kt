package fe

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * ObjectBox's copy of the FlatBuffers builder (`FlatBufferBuilder`) under its renamed members, as
 * ServiceFactory's model code calls them: [a] is the buffer, [b] the free space before the data
 * (the buffer fills from its end), [c] the largest alignment so far, [g] "finished" and [l]
 * "force defaults"; the lettered functions are named in their KDoc.
 */
class a_2(initialSize: Int = 1024) {
    var a: ByteBuffer = ByteBuffer.allocate(maxOf(initialSize, 1)).order(ByteOrder.LITTLE_ENDIAN)
    var b: Int = a.capacity()
    var c: Int = 1
    var g: Boolean = false
    var l: Boolean = false

    private var vtable = IntArray(16)
    private var vtableInUse = 0
    private var nested = false
    private var objectStart = 0
    private var vtables = IntArray(16)
    private var numVtables = 0
    private var vectorNumElems = 0

    /** offset(): bytes written so far. */
    fun g(): Int = a.capacity() - b

    fun pad(byteSize: Int) {
        repeat(byteSize) { a.put(--b, 0) }
    }

    /** prep(size, additionalBytes): aligns to [size] after [additionalBytes] more, growing the buffer. */
    fun h(size: Int, additionalBytes: Int) {
        if (size > c) c = size
        val alignSize = (a.capacity() - b + additionalBytes).inv() + 1 and size - 1
        while (b < alignSize + size + additionalBytes) {
            val oldCapacity = a.capacity()
            a = grow(a)
            b += a.capacity() - oldCapacity
        }
        pad(alignSize)
    }

    private fun grow(old: ByteBuffer): ByteBuffer {
        val oldCapacity = old.capacity()
        require(oldCapacity and -0x40000000 == 0) { "FlatBuffers: cannot grow buffer beyond 2 gigabytes." }
        val newCapacity = oldCapacity shl 1
        val grown = ByteBuffer.allocate(newCapacity).order(ByteOrder.LITTLE_ENDIAN)
        // The data sits at the end of the buffer, so it moves to the end of the new one.
        val source = old.duplicate().apply { clear() }
        grown.position(newCapacity - oldCapacity)
        grown.put(source)
        grown.clear()
        return grown
    }

    private fun putShort(x: Short) {
        b -= 2
        a.putShort(b, x)
    }

    /** putInt(x), without alignment. */
    fun i(x: Int) {
        b -= 4
        a.putInt(b, x)
    }

    fun putLong(x: Long) {
        b -= 8
        a.putLong(b, x)
    }

    private fun addShort(x: Short) {
        h(2, 0)
        putShort(x)
    }

    private fun addInt(x: Int) {
        h(4, 0)
        i(x)
    }

    private fun addLong(x: Long) {
        h(8, 0)
        putLong(x)
    }

    private fun addOffset(off: Int) {
        h(4, 0)
        check(off <= g()) { "FlatBuffers: offset is ahead of the data" }
        i(g() - off + 4)
    }

    private fun notNested() {
        if (nested) throw IllegalStateException("FlatBuffers: object serialization must not be nested.")
    }

    private fun startVector(elemSize: Int, numElems: Int, alignment: Int) {
        notNested()
        vectorNumElems = numElems
        h(4, elemSize * numElems)
        h(alignment, elemSize * numElems)
        nested = true
    }

    private fun endVector(): Int {
        if (!nested) throw IllegalStateException("FlatBuffers: endVector called without startVector")
        nested = false
        i(vectorNumElems)
        return g()
    }

    fun createVectorOfTables(offsets: IntArray): Int {
        notNested()
        startVector(4, offsets.size, 4)
        for (index in offsets.indices.reversed()) addOffset(offsets[index])
        return endVector()
    }

    /** createString(s): UTF-8 bytes with a terminating zero. */
    fun e(s: CharSequence): Int {
        val bytes = s.toString().toByteArray(Charsets.UTF_8)
        h(1, 0)
        a.put(--b, 0)
        startVector(1, bytes.size, 1)
        b -= bytes.size
        for (index in bytes.indices) a.put(b + index, bytes[index])
        return endVector()
    }

    /** startTable(numFields). */
    fun l(numFields: Int) {
        notNested()
        if (vtable.size < numFields) vtable = IntArray(numFields)
        vtableInUse = numFields
        vtable.fill(0, 0, numFields)
        nested = true
        objectStart = g()
    }

    /** slot(voffset): the field just written belongs to slot [voffset] of the open table. */
    fun k(voffset: Int) {
        vtable[voffset] = g()
    }

    fun addShort(slot: Int, x: Short, defaultValue: Int) {
        if (l || x.toInt() != defaultValue) {
            addShort(x)
            k(slot)
        }
    }

    /** addInt(slot, x) with default 0. */
    fun a(slot: Int, x: Int) {
        if (l || x != 0) {
            addInt(x)
            k(slot)
        }
    }

    /** addOffset(slot, off) with default 0. */
    fun b(slot: Int, off: Int) {
        if (l || off != 0) {
            addOffset(off)
            k(slot)
        }
    }

    /** addStruct(slot, off): the struct must have been written just now, inside the table. */
    fun d(slot: Int, off: Int) {
        if (off != 0) {
            check(off == g()) { "FlatBuffers: struct must be serialized inline." }
            k(slot)
        }
    }

    /** endTable(): writes the table's vtable (or reuses an equal one) and returns the table's offset. */
    fun f(): Int {
        if (!nested) throw IllegalStateException("FlatBuffers: endTable called without startTable")
        addInt(0)
        val vtableLoc = g()
        var index = vtableInUse - 1
        while (index >= 0 && vtable[index] == 0) index--
        val trimmedSize = index + 1
        while (index >= 0) {
            addShort((if (vtable[index] != 0) vtableLoc - vtable[index] else 0).toShort())
            index--
        }
        addShort((vtableLoc - objectStart).toShort())
        addShort(((trimmedSize + 2) * 2).toShort())

        var existing = 0
        search@ for (n in 0 until numVtables) {
            val vt1 = a.capacity() - vtables[n]
            val vt2 = b
            val length = a.getShort(vt1)
            if (length == a.getShort(vt2)) {
                var j = 2
                while (j < length) {
                    if (a.getShort(vt1 + j) != a.getShort(vt2 + j)) continue@search
                    j += 2
                }
                existing = vtables[n]
                break@search
            }
        }
        if (existing != 0) {
            b = a.capacity() - vtableLoc
            a.putInt(b, existing - vtableLoc)
        } else {
            if (numVtables == vtables.size) vtables = vtables.copyOf(numVtables * 2)
            vtables[numVtables++] = g()
            a.putInt(a.capacity() - vtableLoc, g() - vtableLoc)
        }
        nested = false
        return vtableLoc
    }

    /** sizedByteArray(): the finished buffer's bytes. */
    fun j(): ByteArray {
        check(g) { "FlatBuffers: you can only access the serialized buffer after it has been finished." }
        val bytes = ByteArray(a.capacity() - b)
        a.duplicate().apply { position(b) }.get(bytes)
        return bytes
    }
}
