package eventdetail

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/** EventDetailBottomSheetFragment's observers: kind 3 the event's detail (its name and start in the sheet). */
class EventDetailHandler(private val fragment: EventDetailBottomSheetFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        val event = param as Event?
        fragment.binding.title.text = event?.name
        fragment.binding.subtitle.text = event?.startDate
    }
}
