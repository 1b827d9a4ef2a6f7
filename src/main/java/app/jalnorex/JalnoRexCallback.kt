/*
 * Applies the bottom sheet's loading flag, item lists and clicks to the fragment. Depending on
 * kind, it shows either the progress indicator or the list, flattens items for the adapter, edits
 * the view model's expanded-group list, or returns a picked poi to the parent fragment manager and
 * leaves the sheet. Each kind casts the argument to the type it expects, so a mismatch throws
 * ClassCastException.
 */
package app.jalnorex

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import model.FlaggedItem
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment

/**
 * Handles the race detail sheet's events; [kind] selects the handler:
 * 0 = loading state, 1 = new item list, 2 = group toggled, else = poi picked.
 */
class JalnoRexCallback(
    private val fragment: JalnoRexBottomSheetFragment,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val isLoading = it as Boolean
                fragment.binding.progressIndicator.isVisible = isLoading
                // Exactly one of the indicator and the list is visible.
                fragment.binding.recyclerView.isGone = isLoading
            }

            1 -> {
                val adapter = fragment.adapter
                val items = it as List<FlaggedItem<*>>
                // expanded groups are followed by their pois
                val newList = buildList<FlaggedItem<*>> {
                    for (item in items) {
                        add(item)
                        if (item.selected) {
                            // A selected item must hold a PoiGroup; a selected G with pois p1, p2
                            // followed by an unselected H gives G, p1, p2, H.
                            addAll((item.item as PoiGroup).pois)
                        }
                    }
                }
                adapter.submitList(newList)
            }

            2 -> {
                val group = it as PoiGroup
                val state = fragment.viewModel.state
                // Toggling a copy and assigning it gives the StateFlow a new value. contains uses
                // PoiGroup equality, so [A] becomes [] when A is clicked and [A, B] when B is
                // clicked.
                val collection = state.value.toMutableList()
                if (collection.contains(group)) {
                    collection.remove(group)
                } else {
                    collection.add(group)
                }
                state.value = collection
            }

            else -> {
                val poi = it as Poi
                val bundle = bundleOf("key_selected_poi" to poi)
                fragment.parentFragmentManager.setFragmentResult("request_selected_poi", bundle)
                fragment.navController.popBackStack()
            }
        }
    }
}
