package sportcount

/** The sport cards' adapter under the name DispatchLambda kinds 4 and 5 use. */
typealias SportCountHolder = holders.SportCountAdapter
