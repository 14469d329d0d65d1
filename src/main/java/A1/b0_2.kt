package A1

import androidx.compose.runtime.Composer

/** Shrunk outlines that R8 merged into one class; only the called ones. */
object b0_2 {
    /** One step of a data class's hashCode: adds [value]'s hash to [hash] and multiplies by [multiplier]. */
    @JvmStatic
    fun b(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier

    /**
     * Closes three groups of an inlined layout, innermost first: each flag tells whether that group
     * is a node (`endNode`) or a replace group (`endReplaceGroup`).
     */
    @JvmStatic
    fun r(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }

    /**
     * A data class's toString with two Int fields, outlined:
     * `g(16, 9, "Resize(w=", ", h=", ")")` gives "Resize(w=16, h=9)".
     */
    @JvmStatic
    fun g(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix
}
