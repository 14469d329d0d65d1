package operators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines' `onEach` operator under the name the theme view model builds it by: each
 * value of [upstream] is handed to [action], then passed on. [variant] is the shrunk operator's
 * case; 2, the one AppThemeViewModel uses, is `onEach`.
 */
class ThemeStateCollector(
    private val upstream: Flow<Any?>,
    private val action: suspend (Any?) -> Unit,
    private val variant: Int,
) : Flow<Any?> {

    init {
        // Only onEach is reached through this class; another case is a caller's mistake.
        require(variant == 2) { "No flow operator has case $variant" }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
