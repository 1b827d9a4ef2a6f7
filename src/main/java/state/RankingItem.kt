package state

import nu.veldezo.event_core.data.model.Ranking

/** A row of a rankings list: the ranking, and whether it holds the chosen participant (ReceiverDispatch kind 19). */
data class RankingItem(val ranking: Ranking, val selected: Boolean)
