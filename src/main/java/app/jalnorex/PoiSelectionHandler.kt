package app.jalnorex

import nu.veldezo.event_core.data.model.Poi

/** Forwards a click on the item at a position to the adapter's group ([kind] 0) or poi callback. */
class PoiSelectionHandler(
    private val adapter: JalnoRexAdapter,
    private val kind: Int
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (kind) {
            0 -> {
                // The cast relies on view type 0 holding a PoiGroup and every other type a Poi,
                // matching getItemViewType.
                val poiGroup = adapter.currentList[position].item as PoiGroup
                adapter.onGroupClick.invoke(poiGroup)
            }
            else -> {
                val poi = adapter.currentList[position].item as Poi
                adapter.onPoiClick.invoke(poi)
            }
        }
    }
}
