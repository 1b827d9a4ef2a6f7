package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import nu.veldezo.event_core.R

/** A point of interest's kind, drawn with [imageRes] in lists and on the map. */
enum class Icon(@DrawableRes val imageRes: Int) {
    INFO(R.drawable.ic_poi_info),
    WATER(R.drawable.ic_poi_water),
    FOOD(R.drawable.ic_poi_food),
    FIRST_AID(R.drawable.ic_poi_first_aid),
    TOILET(R.drawable.ic_poi_toilet),
}
