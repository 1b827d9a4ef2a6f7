package wi

import androidx.lifecycle.N_2
import app.data.repository.ContentRepository
import base.BaseViewModel
import nu.veldezo.shared.data.model.Pagination

/** How many events there are (SuspendTask kind 21 reads it from the first page's pagination). */
class EventTotalViewModel(val eventRepository: ContentRepository) : BaseViewModel() {
    val totalCount = N_2<Int>()
    var pagination: Pagination? = null
}
