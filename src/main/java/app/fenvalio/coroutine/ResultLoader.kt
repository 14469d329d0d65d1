package app.fenvalio.coroutine

/**
 * What [retryLoad] and [retryState] load from: a first load, a reload, and the policy that picks
 * the retry delay.
 */
interface ResultLoader {
    val policy: RetryPolicy

    suspend fun load(condition: Boolean): LoadResult?

    suspend fun reload(): Any?
}

/** Picks the delay before the next try. */
fun interface RetryPolicy {
    fun delay(): Int
}

/** A load's outcome. */
open class LoadResult

/** A load that threw: the delay before the next try and what was thrown. */
class LoadFailure(val delay: Int, val error: Throwable) : LoadResult()

/** A reload's response, its hash (0 for none) and the delay before the next try. */
data class RetryState(val response: Any?, val hash: Int, val delay: Int)
