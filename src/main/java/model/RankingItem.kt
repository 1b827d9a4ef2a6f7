package model

/** A rankings-list row under the name DispatchLambda kind 18 reads. */
typealias RankingItem = state.RankingItem
