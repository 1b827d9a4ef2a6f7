package mappers

import app.event.settings.EventSettingsViewModel
import nu.veldezo.event_core.data.model.Profile

/** The event settings in effect: the signed-in profile's, else the event's anonymous settings. */
class SettingsStateMapper(val viewModel: EventSettingsViewModel) : (Pair<Any?, Any?>) -> Any? {
    override fun invoke(pair: Pair<Any?, Any?>): Any? = (pair.first as Profile?)?.eventSettings ?: pair.second
}
