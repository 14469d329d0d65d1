package app.items

/**
 * An object put into an [app.pool.ObjectPool]: the pool stores and hands back plain `Any`
 * instances, so any object is one.
 */
typealias PoolItem = Any
