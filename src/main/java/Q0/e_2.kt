@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q0

import androidx.compose.runtime.collection.MutableVector

/**
 * Compose runtime's `MutableVector` under its shrunk name, with the shrunk members called: [a] its
 * content array, [c] its size, [b] add and [j] remove.
 */
class e_2<T>(content: Array<T?>) {
    private val vector = MutableVector(content, 0)

    val a: Array<T?> get() = vector.content
    val c: Int get() = vector.size

    fun b(element: T): Boolean = vector.add(element)

    fun j(element: T): Boolean = vector.remove(element)
}
