package app.pool

import androidx.core.util.Pools

/**
 * The pool contract [ObjectPool] implements: androidx's [Pools.Pool] over any object, since the
 * pool stores its instances as `Any`.
 */
typealias InstancePool = Pools.Pool<Any>
