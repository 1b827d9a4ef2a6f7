package app.tasks2

import app.data.model.PoiCache
import app.jalnorex.PoiGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import model.FlaggedItem
import nu.veldezo.event_core.data.model.Icon

/**
 * A flow whose values are mapped (R8-merged map operators; [kind] picks the mapping). Kind 6: a race's cached
 * points of interest as the sheet's groups, one per group name in the order first met, each group's points in
 * route order, unselected.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val pois = (value as PoiCache?)?.pois.orEmpty()
            collector.emit(
                pois.groupBy { it.group }.map { (name, groupPois) ->
                    PoiGroup(groupPois.first().icon ?: Icon.INFO, name, groupPois.sortedBy { it.order }.map { FlaggedItem(it) })
                }
            )
        }
    }
}
