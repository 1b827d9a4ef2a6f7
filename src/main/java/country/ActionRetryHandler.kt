package country

/** The overview's countries holder (a country row's tap: MultiActionClickListener kind 14). */
typealias ActionRetryHandler = holders.ActionRetryHandler
