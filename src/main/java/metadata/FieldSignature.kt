/*
 * Value object that pairs a field name with its descriptor, with equality and hashing based on
 * both strings.
 */
package metadata

import com.google.android.gms.internal.play_billing.p0_2

class FieldSignature(
    @JvmField val name: String,
    @JvmField val desc: String,
) : p0_2(14) {

    /**
     * There is no separator, so name "ab" with desc "c" and name "a" with desc "bc" both give
     * "abc" while the two objects stay unequal.
     */
    override fun c(): String = "$name$desc"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FieldSignature) {
            return false
        }
        return if (name != other.name) {
            false
        } else {
            desc == other.desc
        }
    }

    override fun hashCode(): Int {
        val result = name.hashCode()
        return 31 * result + desc.hashCode()
    }
}
