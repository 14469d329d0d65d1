package Uf

/** Kotlin's StringsKt (`replace`) under its shrunk name; only the member called. */
object t_2 {
    /** `text.replace(oldValue, newValue, ignoreCase)`. */
    @JvmStatic
    fun Q(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)
}
