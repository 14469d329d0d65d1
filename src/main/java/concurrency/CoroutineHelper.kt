package concurrency

import kotlinx.coroutines.delay

/** Coroutine helpers under the name ImageVerifier uses. */
object CoroutineHelper {
    suspend fun delayMillis(millis: Long) = delay(millis)
}
