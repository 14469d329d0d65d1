/*
 * Wraps loader calls for retries. retryLoad turns any thrown error into a LoadFailure carrying a
 * delay. retryState reloads and packs the response, its hash and a delay, where a false condition
 * keeps the caller's count.
 */
package app.fenvalio.coroutine

suspend fun retryLoad(
    loader: ResultLoader,
    count: Int,
    condition: Boolean,
): Pair<LoadResult?, Boolean> {
    val result: LoadResult? = runCatching {
        loader.load(condition)
    }.getOrElse { error ->
        // On failure, fall back to the given count unless the policy should decide
        when {
            !condition -> LoadFailure(count, error)
            else -> LoadFailure(loader.policy.delay(), error)
        }
    }

    return Pair(result, condition)
}

suspend fun retryState(
    loader: ResultLoader,
    count: Int,
    condition: Boolean,
): RetryState {
    val response = loader.reload()
    val delay = when {
        !condition -> count
        else -> loader.policy.delay()
    }
    // A null response gets hash 0, so null and a response hashing to 0 look alike here.
    return RetryState(response, response?.hashCode() ?: 0, delay)
}
