/*
 * Wraps an XML resource parser, reads float attributes from a TypedArray and ORs together the
 * changing-configuration flags of every read. Equality and hash code depend on the parser and
 * those accumulated flags.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import buffers.FloatBuffer
import org.xmlpull.v1.XmlPullParser
import v2.AttributeChecker

internal class AndroidVectorParser(xmlResourceParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlResourceParser
    val floats = FloatBuffer(6, false).apply { values = FloatArray(64) }
    fun getFloatOrDefault(
        typedArray: TypedArray,
        attrName: String,
        index: Int,
        default: Float
    ): Float {
        // The default is used whenever the parser lacks the attribute, without reading the
        // TypedArray.
        val value = if (AttributeChecker.has(xmlParser, attrName)) typedArray.getFloat(index, default)
        else default
        // Flags are merged even when the default value is returned.
        addChangingConfigurations(typedArray.changingConfigurations)
        return value
    }

    var flags = 0
    fun addChangingConfigurations(configs: Int) {
        // Bitwise OR only adds bits; for example, 0x1 followed by 0x4 gives 0x5.
        flags = flags or configs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return flags == other.flags
    }

    /**
     * flags grows with each read, so the hash code can change after an instance is placed in a
     * hash-based collection.
     */
    override fun hashCode(): Int = xmlParser.hashCode() * 31 + flags.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$flags)"
}
