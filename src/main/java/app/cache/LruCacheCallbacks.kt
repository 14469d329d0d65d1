/*
 * Serves two unrelated callers, chosen by the constructor and recorded in mode. With a config
 * store (mode 1), c loads an app's raw config row from the store's database. It parses that row,
 * applies it to the store, then returns the entry for that app from a copy of the store's config
 * cache. With a size and memory cache (mode 0), d forwards each entry to a WeakBitmapStore, and o
 * reports the entry's own size. Every other combination of mode and method falls through to the
 * superclass.
 */
package app.cache

import androidx.recyclerview.widget.r0_2
import app.checks.ArgumentChecks
import app.memory.WeakBitmapStore
import app.timing.ComponentChecks
import app.timing.MeasurementConfigStore
import app.timing.MeasurementRuntime
import com.google.android.gms.common.api.internal.x_2
import com.google.android.gms.internal.ads.Hn
import com.google.android.gms.internal.measurement.E_2

class LruCacheCallbacks : r0_2 {
    /**
     * Mode 1 passes the fixed value 20 to the superclass constructor.
     */
    constructor(configStore: MeasurementConfigStore) : super(20) {
        this.mode = 1
        this.target = configStore
    }

    /**
     * Mode 0 passes the caller's size to the superclass constructor.
     */
    constructor(size: Int, memoryCache: Hn) : super(size) {
        this.mode = 0
        this.target = memoryCache
    }


    public override fun c(obj: Any?): Any? {
        if (mode == 1) {
            val string = obj as String
            ArgumentChecks.requireNotEmpty(string)
            val store = this.target as MeasurementConfigStore
            store.ensureReady()
            ArgumentChecks.requireNotEmpty(string)
            val database = store.service.database
            ComponentChecks.verifyComponent(database)
            val row = database.loadRawConfig(string)
            val config: E_2?
            if (row == null) {
                config = null
            } else {
                val logger = (store.runtime as MeasurementRuntime).logger
                MeasurementRuntime.checkInitialized(logger)
                logger.verbose.log(string, "Populate EES config from database on cache miss. appId")
                // applyConfig runs before the snapshot is taken, so the value returned comes from
                // the cache copy rather than from parseConfig's result.
                store.applyConfig(string, store.parseConfig(string, row.payload as ByteArray))
                val cache = store.configCache
                val snapshot: LinkedHashMap<Any?, Any?>
                // Copy the cached entries under the cache lock before the lookup
                synchronized(cache.g) {
                    val entries = ((cache.b as x_2).b as LinkedHashMap<*, *>).entries
                    snapshot = LinkedHashMap(entries.size)
                    for (entry in ((cache.b as x_2).b as LinkedHashMap<*, *>).entries) {
                        snapshot[entry.key] = entry.value
                    }
                }
                // The result is null when the copied cache has no entry under this app id.
                config = snapshot[string] as E_2?
            }
            return config
        }
        return super.c(obj)
    }



    /**
     * In mode 0, obj3 is ignored, and the key, bitmap, extras and size all go to the store reached
     * through the memory cache's b field.
     */
    override fun d(
        obj: Any?,
        obj2: Any?,
        obj3: Any?
    ) {
        if (mode == 0) {
            ((this.target as Hn).b as WeakBitmapStore).put(
                (obj as CacheKey),
                (obj2 as CacheEntry).bitmap,
                obj2.extras,
                obj2.size
            )
            return
        }

        super.d(obj, obj2, obj3)
    }

    /**
     * In mode 0, the value's own size field is the result, so an entry with size 5 counts as 5.
     */
    override fun o(key: Any?, value: Any?): Int {
        if (mode == 0) {
            val entry: CacheEntry = value as CacheEntry
            return entry.size
        }

        return super.o(key, value)
    }


    /**
     * target holds a MeasurementConfigStore when mode is 1 and an Hn when mode is 0; the casts in
     * each method rely on this pairing.
     */
    val target: Any
    val mode: Int

}
