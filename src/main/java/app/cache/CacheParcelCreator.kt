package app.cache

import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcelable.Creator the shrinker merged for several classes; [kind] 0, the one called, reads
 * a [CacheKey] back in the order its writeToParcel wrote it: the key, the extras count, then each
 * extra's key and value.
 */
class CacheParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any {
        val key = source.readString()!!
        val count = source.readInt()
        val extras = LinkedHashMap<String, String>(count)
        repeat(count) {
            extras[source.readString()!!] = source.readString()!!
        }
        return CacheKey(key, extras)
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}
