package xd

import Xj.WorkerEntry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** Workers (client and executor each) that SuspendTask kind 22 closes once the pool's job has finished. */
class WorkerPool(override val coroutineContext: CoroutineContext) : CoroutineScope {
    val workers = LinkedHashMap<Any?, WorkerEntry>()
}
