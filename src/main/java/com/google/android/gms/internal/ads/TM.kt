package com.google.android.gms.internal.ads

/** Shrunk string helpers (R8 merged them into this class); only the ones called. */
object TM {
    /** `builder.append(value).append(end).toString()`: the tail of a class's toString. */
    @JvmStatic
    fun k(builder: StringBuilder, value: String?, end: String): String =
        builder.append(value).append(end).toString()
}
