package Uf

/** Kotlin's text helpers under their shrunk name. */
object m_2 {
    /** `trim()`: [text] without leading and trailing whitespace. */
    @JvmStatic
    fun H0(text: CharSequence): CharSequence = text.trim()
}
