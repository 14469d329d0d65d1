package u0

/** Foundation layout's InlineClassHelperKt under its shrunk name: its argument check's throw. */
object a_2 {
    /** `throwIllegalArgumentException(message)`. */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
