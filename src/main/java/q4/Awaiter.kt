package q4

import kotlinx.coroutines.Deferred

/** Waits for a [pending] result (SuspendTask kind 12 returns it). */
class Awaiter(val pending: Deferred<*>)
