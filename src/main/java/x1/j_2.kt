@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ContentScaleMembers")

package x1

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale

/** Compose UI's `ContentScale` under its shrunk name. */
typealias j_2 = ContentScale

/** `computeScaleFactor(srcSize, dstSize)` on packed sizes; the scale factor comes back packed (x high, y low). */
fun ContentScale.a(srcSize: Long, dstSize: Long): Long {
    val factor = computeScaleFactor(Size(srcSize), Size(dstSize))
    return (factor.scaleX.toRawBits().toLong() shl 32) or (factor.scaleY.toRawBits().toLong() and 0xffffffffL)
}
