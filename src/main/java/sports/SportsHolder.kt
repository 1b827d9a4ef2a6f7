package sports

/** The overview's sport rows under the names DispatchLambda kinds 12 and 13 use. */
typealias SportsHolder = holders.SportsHolder
typealias SportCountsHolder = holders.SportCountsHolder
