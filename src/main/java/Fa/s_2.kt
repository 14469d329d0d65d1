package Fa

/** Guava's collection preconditions under their shrunk name. */
object s_2 {
    /** [value] itself, or IllegalArgumentException naming [name] when it is negative. */
    @JvmStatic
    fun c(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
