package contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.model.ContactInfo
import app.data.repository.ContactRepository
import kotlinx.coroutines.launch
import network.ApiResults

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The contact sheet's: the event's contact info, stored then fetched again. */
class ContactInfoLoader(
    val contactRepository: ContactRepository,
    val tracker: ScreenTracker,
) : ViewModel() {
    val contactInfo: LiveData<ContactInfo?> = contactRepository.observeContactInfo()

    init {
        viewModelScope.launch { ApiResults.handle(contactRepository.refresh()) }
    }
}
