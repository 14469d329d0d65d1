package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that emits [value] [times] times and completes (the style map of a fixed free-use
 * allowance, which no stored value changes).
 */
class ConstantFlow<T>(private val value: T, private val times: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        repeat(times) { collector.emit(value) }
    }
}
