package app.text

/** Shrunk string helpers (R8 merged them into this class); only the ones called. */
object ComposeNodeHelper {
    /** `builder.append(value).append(end).toString()`: the tail of a data class's toString. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()
}
