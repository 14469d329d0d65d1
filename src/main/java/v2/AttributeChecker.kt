package v2

import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/** androidx.core's TypedArrayUtils.hasAttribute under the shrunk name the vector parser calls. */
object AttributeChecker {
    fun has(parser: XmlPullParser, attrName: String): Boolean =
        TypedArrayUtils.hasAttribute(parser, attrName)
}
