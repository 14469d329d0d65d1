package j0

/** androidx.collection's `MutableObjectFloatMap` under its shrunk name. */
typealias z_2<K> = androidx.collection.MutableObjectFloatMap<K>
