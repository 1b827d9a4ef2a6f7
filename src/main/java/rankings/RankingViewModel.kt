package rankings

/** The rankings' view model under the name SuspendTask kind 16 and app.event.settings.DispatchLambda kind 21 use. */
typealias RankingViewModel = ranking.RankingViewModel
