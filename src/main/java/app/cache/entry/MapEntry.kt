package app.cache.entry

/**
 * One key and value of a scatter map, as MapEntrySuspendLambda yields them (androidx.collection's
 * own MapEntry is package-private).
 */
class MapEntry(
    // The merged-class index its callers pass (1: an entry of a ScatterMap); nothing reads it.
    val kind: Int,
    override val key: Any?,
    override val value: Any?
) : Map.Entry<Any?, Any?>
