package contact

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.ContactRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ContactInfoLoader(
    val contactRepository: ContactRepository,
    val tracker: ScreenTracker,
) : ViewModel()
