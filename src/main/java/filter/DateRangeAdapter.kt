package filter

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * The event filter's date ranges; a tap (CallbackDispatcher kind 21, the range's position) selects the range, or clears
 * the selection when it is [selectedRange].
 */
abstract class DateRangeAdapter(
    val ranges: List<DateRange>,
    var selectedRange: DateRange?,
    val onRangeSelected: (DateRange?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
