/*
 * Function object that creates a new cached thread pool on each call.
 */
package util.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object CachedThreadPoolProvider : () -> Executor {
    override operator fun invoke(): Executor = Executors.newCachedThreadPool()
}
