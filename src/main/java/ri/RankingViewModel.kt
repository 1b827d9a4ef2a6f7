package ri

/** The rankings' race choice. */
typealias RankingViewModel = rankings.RankingViewModel
