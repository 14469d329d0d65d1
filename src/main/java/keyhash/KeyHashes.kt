package keyhash

import androidx.compose.runtime.Composer

/** The composite key hash of a node emitted by hand (ed.a_2 under its shrunk name). */
object KeyHashes {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) =
        ed.a_2.p(hash, composer, value, setter)
}
