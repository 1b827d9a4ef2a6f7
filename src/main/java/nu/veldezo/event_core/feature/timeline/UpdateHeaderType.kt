package nu.veldezo.event_core.feature.timeline

import nu.veldezo.event_core.R

/** The timeline's section headers: title, the action's text and where it leads (none: no action). */
enum class UpdateHeaderType(val titleRes: Int, val actionTextRes: Int? = null, val directions: Int? = null) {
    UPDATES(R.string.timeline_updates),
    SPONSORS(R.string.timeline_sponsors),
    PARTNERS(R.string.timeline_partners),
}
