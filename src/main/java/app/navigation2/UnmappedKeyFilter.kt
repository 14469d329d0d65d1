/*
 * Predicate that is true for a key not currently found in store.keys().
 */
package app.navigation2

import navigation.KeyStore

class UnmappedKeyFilter(
    val store: KeyStore,
) : (String) -> Boolean {

    override fun invoke(key: String): Boolean =
        key !in store.keys()
}
