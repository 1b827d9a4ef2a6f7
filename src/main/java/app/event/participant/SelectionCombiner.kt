package app.event.participant

import app.jalnorex.PoiGroup
import kotlin.coroutines.Continuation
import model.FlaggedItem

/**
 * Combines a list's selection with its items (R8-merged combine transforms; [kind] picks one, [target] is the
 * view model). Kind 8: the race's point-of-interest groups, each flagged selected while it is expanded.
 */
class SelectionCombiner(
    private val target: Any,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (List<PoiGroup>, Any?) -> List<FlaggedItem<*>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(expanded: List<PoiGroup>, groups: Any?): List<FlaggedItem<*>> =
        (groups as List<PoiGroup>).map { FlaggedItem(it, it in expanded) }
}
