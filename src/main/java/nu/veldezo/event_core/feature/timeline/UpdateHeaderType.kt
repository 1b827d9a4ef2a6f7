package nu.veldezo.event_core.feature.timeline

import nu.veldezo.event_core.R

/** The timeline's section headers: title, the action's text and where it leads (none: no action). */
enum class UpdateHeaderType(val titleRes: Int, val actionTextRes: Int? = null, val directions: Int? = null) {
    UPDATES(R.string.timeline_updates),
    SHORTCUTS(R.string.timeline_shortcuts, R.string.timeline_see_all, R.id.shortcutListFragment),
    SPONSORS(R.string.timeline_sponsors, R.string.timeline_see_all, R.id.sponsorListBottomSheetFragment),
    PARTNERS(R.string.timeline_partners, R.string.timeline_see_all, R.id.sponsorListBottomSheetFragment),
}
