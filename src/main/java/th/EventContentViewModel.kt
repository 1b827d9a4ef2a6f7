package th

import androidx.lifecycle.MutableLiveData
import app.data.repository.ContentRepository
import base.BaseViewModel
import nu.veldezo.shared.data.model.Pagination

/** The selected event's content, its first page (SuspendTask kind 18 loads it into [items]). */
class EventContentViewModel(val contentRepository: ContentRepository) : BaseViewModel() {
    val items = MutableLiveData<List<Any?>>(emptyList())
    var pagination: Pagination? = null
}
