package nu.veldezo.event_core.data.model

/** Where a timing loop stands on its route: the start, a split on the way, or the finish. */
enum class TimingLoopType { START, SPLIT, FINISH }
