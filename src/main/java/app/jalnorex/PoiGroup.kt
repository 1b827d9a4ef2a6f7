/*
 * Named group of pois with an icon; equality compares all three fields.
 */
package app.jalnorex

import model.FlaggedItem
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Poi

data class PoiGroup(
    val icon: Icon,
    val name: String,
    val pois: List<FlaggedItem<Poi>>,
)
