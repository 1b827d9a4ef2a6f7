package nu.veldezo.event_core.data.model

/** The ranking filter under its model name. */
typealias RankingFilter = app.data.model.RankingFilter
