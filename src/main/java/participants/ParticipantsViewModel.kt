package participants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Shared by the compare graph's screens: the participant the comparison is for (the graph's argument). */
class ParticipantsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val participantId: Long = savedStateHandle.get<Long>("participantId") ?: 0L
}
