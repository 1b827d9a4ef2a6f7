package app.data.model

/** The filter chosen for a ranking: a value per filter option key (e.g. "gender" to "F"). */
data class RankingFilter(val rankingId: Long, val options: Map<String, String> = emptyMap())
