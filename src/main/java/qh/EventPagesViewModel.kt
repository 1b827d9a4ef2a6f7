package qh

import androidx.lifecycle.MutableLiveData
import app.data.repository.ContentRepository
import base.BaseViewModel
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

/** The events page by page (SuspendTask kind 13 loads the first): [pages] holds the events of the pages loaded. */
class EventPagesViewModel(val eventRepository: ContentRepository) : BaseViewModel() {
    val pages = MutableLiveData<List<Any?>>(emptyList())
    var pagination: Pagination? = null

    companion object {
        /** Appends [page]'s events to the pages loaded and keeps where it stands. */
        @JvmStatic
        fun appendPage(vm: EventPagesViewModel, page: PagedCollection<*>) {
            vm.pagination = page.pagination
            vm.pages.value = vm.pages.value.orEmpty() + page.data
        }
    }
}
