package startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository
import kotlinx.coroutines.launch
import livedata.LiveEvent

/**
 * Claiming a start number (profile setup step and start-number sheet): the number typed is sent as the profile's
 * start number; continue closes the screen.
 */
class StartNumberViewModel(val profileRepository: ProfileRepository, val tracker: ScreenTracker) : ViewModel() {
    /** The start number typed. */
    val input = MutableLiveData("")

    /** True while a claim is being sent. */
    val gettingStartNumber = MutableLiveData(false)

    /** True while the screen is being closed. */
    val finishingSetup = MutableLiveData(false)

    /** The start numbers the profile holds. */
    val startNumbers: LiveData<List<String>> = profileRepository.profile.map { listOfNotNull(it?.startNumber) }

    /** The teams the profile's participant belongs to (its race). */
    val teamMemberships: LiveData<List<String>> = profileRepository.profile.map { listOfNotNull(it?.participant?.race?.name) }

    /** The screen is done. */
    val dismissTrigger = LiveEvent<Unit>()

    /** Sends the number typed as the profile's start number. */
    fun claimStartNumber() {
        val number = input.value.orEmpty().trim()
        if (number.isEmpty()) return
        gettingStartNumber.value = true
        viewModelScope.launch {
            profileRepository.updateProfile(mapOf("start_number" to number))
            gettingStartNumber.value = false
        }
    }

    /** The removal dialog confirmed: the profile is saved without its start number. */
    suspend fun createProfileSaveAction() {
        profileRepository.updateProfile(mapOf("start_number" to null))
    }

    fun finish() {
        finishingSetup.value = true
        dismissTrigger.value = Unit
    }
}
