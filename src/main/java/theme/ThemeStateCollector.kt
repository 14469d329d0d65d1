package theme

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import storage.LocalStorage

/**
 * A stored DataStore value ([upstream], from a `FlowMapper`) decoded with [storage]. [variant]
 * picks the value; 3, the one MlStyleProvider reads, is the premium-style usage JSON, decoded to
 * style id -> free uses.
 */
class ThemeStateCollector(
    private val upstream: Flow<Any?>,
    private val storage: LocalStorage,
    private val variant: Int,
) : Flow<Map<Int, Int>> {

    init {
        // Only the style usage counts are read through this class; another id is a caller's mistake.
        require(variant == 3) { "No stored value is decoded for variant $variant" }
    }

    override suspend fun collect(collector: FlowCollector<Map<Int, Int>>) {
        upstream.collect { stored -> collector.emit(storage.decodeStyleUsageCounts(stored as String?)) }
    }
}
