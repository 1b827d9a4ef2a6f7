package app.channels

import app.event.EventViewModel
import nu.veldezo.event_core.data.model.Profile

/** The Close chat's callback (kind 12: the event's channel added for a user who had none): logs the channel added. */
class ChannelCallback(val kind: Int, val viewModel: EventViewModel, val profile: Profile) : (Any?) -> Unit {
    override fun invoke(channel: Any?) = vl.a_2.a.c("Close Channel SDK added channel: $channel")
}
