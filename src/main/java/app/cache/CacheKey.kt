/*
 * Identifies a cache entry by a string key plus string extras. It writes itself to a Parcel as the
 * key, the extras count, then each extra as a key string followed by a value string. Reading back
 * is left to CacheParcelCreator(0).
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import app.text.ComposeNodeHelper

data class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun describeContents() = 0

    override fun toString(): String =
        ComposeNodeHelper.appendAndClose(StringBuilder("Key(key=").append(key).append(", extras="), extras, ')')

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The count goes before the pairs so a reader knows how many key/value strings follow.
        dest.writeInt(extras.size)

        extras.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR = CacheParcelCreator(0) as Parcelable.Creator<CacheKey>
    }
}
