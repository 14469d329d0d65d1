/*
 * Singleton holding a shared atomic started flag and an executor delegated through B1.B with
 * CachedThreadPoolProvider.
 */
package util.concurrent

import com.google.android.gms.internal.measurement.B1
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

object GpsTopicsManager {

    private val TAG = GpsTopicsManager::class.java.toString()

    val started = AtomicBoolean(false)

    private val executor: Executor by B1.B(CachedThreadPoolProvider)
}
