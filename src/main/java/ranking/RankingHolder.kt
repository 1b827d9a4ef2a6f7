package ranking

/** The rankings' view model under the name DispatchLambda kind 14 uses. */
typealias RankingHolder = RankingViewModel
