package sports

import nu.veldezo.event_core.data.model.Sport

/** A row of a sports list: the sport and whether it is selected. */
class SportListItem(val sport: Sport, val selected: Boolean)
