package Sg

import app.data.repository.ContentRepository
import network.ApiClient
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.shared.data.model.PagedCollection

/** The request of the first page of an event's content, its notifications (R8-merged request block; [kind] is the case). */
class ContentRequest(val repository: ContentRepository, val eventId: Long, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        ApiClient.startupApi.getNotificationPage(eventId, 1).let { page -> PagedCollection(page.data, page.pagination ?: Pagination()) }
}
