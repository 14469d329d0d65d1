package v9

/** ObjectBox's model IdUid struct: a uint32 id, 4 bytes of padding and a uint64 uid. */
object e_2 {
    /** createIdUid: writes the struct inline (inside the open table) and returns its offset. */
    @JvmStatic
    fun s(builder: fe.a_2, id: Int, uid: Long): Int {
        builder.h(8, 16)
        builder.putLong(uid)
        builder.pad(4)
        builder.i(id)
        return builder.g()
    }
}
