package nu.veldezo.event_core.feature.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.ContactRepository
import kotlinx.coroutines.launch

/** The selected event's explore screen: its social links (the event's contact info); clicks are tracked through [analytics]. */
class ExploreViewModel(val contactRepository: ContactRepository, val analytics: ScreenTracker) : ViewModel() {
    val socialLinks = contactRepository.observeContactInfo().map { it?.socialLinks.orEmpty() }

    init {
        viewModelScope.launch { contactRepository.refresh() }
    }
}
