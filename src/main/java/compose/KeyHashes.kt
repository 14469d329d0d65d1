package compose

import androidx.compose.runtime.Composer

/** A node's composite key hash, written as the photo settings write it. */
object KeyHashes {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun apply(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
        keyhash.KeyHashes.updateKeyHash(hash, composer, value, setter as Function2<*, Int, Unit>)
}
