package G2

import app.data.repository.ContentRepository
import network.ApiResult

/** The request of the events' first page, whose pagination gives their count (R8-merged request block; [kind] is the case). */
class EventTotalRequest(val repository: ContentRepository, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (val result = repository.getEvents(null)) {
        is ApiResult.Success -> result.data
        is ApiResult.Failure -> throw result.error
    }
}
