package race

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nu.veldezo.event_core.data.model.Participant
import repository.ParticipantsRepository

/** A race as one [participant] runs it; LambdaDispatcher kind 21 picks what shows for the participant's state. */
class RaceViewModel(val repository: ParticipantsRepository) : ViewModel() {
    val participant = MutableLiveData<Participant?>()
}
