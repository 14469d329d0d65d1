package com.google.android.gms.common.api.internal

import app.startup.StorekitManager

/**
 * A holder that the shrinker gathered from several small classes: [b] is what it holds, [kind]
 * which of them it is. Kind 20 is the store manager's reset callback, run once the billing client
 * has connected again: the manager loads its products and purchases anew.
 */
class x_2(@JvmField val b: Any?, private val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            20 -> (b as StorekitManager).loadProducts()
            else -> throw IllegalStateException("x_2 has no body for kind $kind")
        }
    }
}
