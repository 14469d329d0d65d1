package a6

import com.google.common.collect.ImmutableMap

/**
 * Guava's ImmutableMap builder under its shrunk name. [variant] is the selector R8 adds to classes
 * it merges into one; only the map-builder variant is called, so it is not read.
 */
class a_2<K : Any, V : Any>(expectedSize: Int, @Suppress("unused") val variant: Int) {
    private val builder: ImmutableMap.Builder<K, V> = ImmutableMap.builderWithExpectedSize(expectedSize)

    /** Puts one entry; a key put twice makes [f] throw. */
    fun u(key: K, value: V): a_2<K, V> {
        builder.put(key, value)
        return this
    }

    /** The map, in the order the entries were put. */
    fun f(): ImmutableMap<K, V> = builder.buildOrThrow()
}
