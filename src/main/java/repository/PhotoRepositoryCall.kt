package repository

/**
 * A request of the events list, run by network.Requests.execute; its one [kind] called (1, J_2 kind 16) loads the
 * page at [url] (a page's next link).
 */
class PhotoRepositoryCall(
    val repository: Any?,
    val url: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (repository as EventRepository).getEventsPage(url as String)
}
