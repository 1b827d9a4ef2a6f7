package app.model

import nu.veldezo.event_core.data.model.Sponsor

/** A timeline row of sponsors or partners. */
interface SponsorItem {
    val items: List<Sponsor>
}
