package app.data.state

/** The state of a load of the tracking map's race data. */
interface ResourceState

/** The data is still loading. */
object LoadingState : ResourceState
