/*
 * Lists the profile tour pages, each pairing an image drawable with a title string resource and a
 * subtitle string resource.
 */
package nu.veldezo.event_core.feature.profile.tour

import nu.veldezo.event_core.R

/**
 * Declaration order sets each page's ordinal, with FIRST being 0.
 */
enum class TourItem(val imageRes: Int, val titleRes: Int, val subtitleRes: Int) {
    FIRST(
        R.drawable.tour_first,
        R.string.profile_tour_connect_watch_title,
        R.string.profile_tour_connect_watch_subtitle,
    ),
    SECOND(
        R.drawable.tour_second,
        R.string.profile_tour_connect_event_title,
        R.string.profile_tour_connect_event_subtitle
    ),
    THIRD(
        R.drawable.tour_third,
        R.string.profile_tour_connect_done_title,
        R.string.profile_tour_connect_done_subtitle
    )
}
