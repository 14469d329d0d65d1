package ag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** Flow operators under their shrunk names. */
object U_2 {
    /**
     * The first value of [flow], as the type the caller expects: the DataStore value mappers emit
     * `Any?` and their callers know the stored type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> o(flow: Flow<*>): T = flow.first() as T

    /** A new MutableStateFlow holding [value] (StateFlowKt.MutableStateFlow). */
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** `flow.collect(action)`: runs [action] on each value of [flow] until the flow ends. */
    suspend fun <T> i(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
