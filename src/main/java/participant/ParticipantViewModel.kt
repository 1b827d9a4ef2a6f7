package participant

import androidx.lifecycle.ViewModel
import repository.ParticipantsRepository

/** A participant's state: [repository] loads (loading.LoadBlock kind 2) and gives the participant shown (LambdaDispatcher kind 16). */
class ParticipantViewModel(val repository: ParticipantsRepository) : ViewModel()
