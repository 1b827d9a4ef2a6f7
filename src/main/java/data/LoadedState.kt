package data

/** A value once loaded (the route map's race with its markers, viewer.MultiCaseSuspendLambda kind 12). */
data class LoadedState<T>(val value: T)
