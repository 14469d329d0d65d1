// Stands in for ObjectBox's native-backed store: its Kotlin extensions (io.objectbox:objectbox-kotlin),
// working on the pure-JVM store.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore

/** The box of entity [T]: `store.boxFor<UserFace>()`. */
inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)
