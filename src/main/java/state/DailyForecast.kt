package state

/** A stored forecast day under the name ReceiverDispatch kind 16 reads. */
typealias DailyForecast = entity.DailyForecast
