package weakrefs

/** An iterator over a set of weak references (AppLocaleStore.delegates), under MainActivity's name. */
class WeakListIterator(references: Collection<*>) : Iterator<Any?> by references.toList().iterator()
