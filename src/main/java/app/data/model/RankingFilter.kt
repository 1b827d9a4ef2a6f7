package app.data.model

/** The filter chosen for a ranking. */
data class RankingFilter(val rankingId: Long)
