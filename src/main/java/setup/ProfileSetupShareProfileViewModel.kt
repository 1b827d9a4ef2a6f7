package setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The share-profile step's choice: null until one is made (its screen keeps Save disabled until then). */
class ProfileSetupShareProfileViewModel : ViewModel() {
    val state = MutableLiveData<Boolean?>(null)
}
