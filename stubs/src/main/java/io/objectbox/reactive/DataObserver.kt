// Stands in for ObjectBox's native-backed store (io.objectbox:objectbox-java): receives observed data.
package io.objectbox.reactive

/** Gets the observed data, first at once and then after each change. */
fun interface DataObserver<T> {
    fun onData(data: T)
}
