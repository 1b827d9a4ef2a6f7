package selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.repository.LocalDataSource
import events.ActionChannel
import model.Selection

/** The event's shortcut list being chosen: J_2 kind 12 stores [selection] and fires [saved]. */
class SelectionViewModel(val selectionRepository: LocalDataSource) : ViewModel() {
    val selection = MutableLiveData<Selection>()
    val saved = ActionChannel()
}
