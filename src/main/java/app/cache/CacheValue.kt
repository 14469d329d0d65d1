/*
 * Pairs a bitmap with string extras, and formats its text the same way CacheKey does.
 */
package app.cache

import android.graphics.Bitmap
import app.text.ComposeNodeHelper

data class CacheValue(val bitmap: Bitmap, val extras: Map<String, String>) {
    override fun toString(): String =
        ComposeNodeHelper.appendAndClose(StringBuilder("Value(bitmap=").append(bitmap).append(", extras="), extras, ')')
}
