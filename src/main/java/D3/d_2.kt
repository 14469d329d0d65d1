package D3

/**
 * ObjectBox's model builder (`ModelBuilder`) under its renamed members, as ServiceFactory sets it
 * up: [a] is the model version, [b] the FlatBuffers builder, [c] the finished entities' offsets,
 * [d]/[e] the last entity id and uid, [f]/[g] the last index's, [h]/[i] the last relation's.
 */
class d_2 {
    var a: Long = 1L
    val b: fe.a_2 = fe.a_2(1024)
    val c: ArrayList<Int> = ArrayList()
    var d: Int? = null
    var e: Long? = null
    var f: Int? = null
    var g: Long? = null
    var h: Int? = null
    var i: Long? = null

    /** createVector: a vector of the given table offsets. */
    fun a(offsets: List<*>): Int = b.createVectorOfTables(IntArray(offsets.size) { offsets[it] as Int })
}
