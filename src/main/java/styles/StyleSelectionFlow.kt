package styles

import app.startup.UsageQuota
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Free uses of premium styles against the allowance [limit]: for each stored count map of
 * [usageCounts] it emits style id -> whether a free use is left. Collecting it also keeps
 * [UsageQuota] (the counts generation raises and saves, and the limit the screens check) in step
 * with the store, which is why the screens collect it for as long as they live.
 */
class StyleSelectionFlow(
    private val usageCounts: Flow<Map<Int, Int>>,
    private val limit: Int,
) : Flow<Map<Int, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Map<Int, Boolean>>) {
        usageCounts.collect { counts ->
            synchronized(UsageQuota.usageCounts) {
                UsageQuota.usageCounts.clear()
                UsageQuota.usageCounts.putAll(counts)
            }
            UsageQuota.limit = limit
            collector.emit(counts.mapValues { (_, used) -> used < limit })
        }
    }
}
