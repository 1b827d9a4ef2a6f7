/*
 * Fills the list a "compare to" screen offers in one coroutine started at construction. The source
 * key picks between the local favourites flow and a server query filtered by category and source.
 * The current participant is then removed, and the result is published in items.
 */
package compareto

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.TracxPlusApi
import app.session.SessionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import network.ApiCalls
import nu.veldezo.event_core.data.model.Participant
import repository.ParticipantsRepository

/**
 * The participants a "compare to" screen offers: the participant's category ("category"), the user's
 * favourites or Tracx users ("source"), else the whole event; and the one picked.
 */
class CompareToViewModel(
    savedStateHandle: SavedStateHandle,
    private val api: TracxPlusApi,
    private val participantsRepository: ParticipantsRepository,
) : ViewModel() {
    /**
     * A missing participantId becomes 0. The filter below then removes only a participant whose id
     * is 0.
     */
    val participantId: Long = savedStateHandle.get<Long>("participantId") ?: 0L
    private val category: String? = savedStateHandle["category"]
    private val source: String? = savedStateHandle["source"]

    val items = MutableStateFlow<List<Participant>>(emptyList())
    val selection = MutableStateFlow<Participant?>(null)

    init {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val participants = if (source == "favourites") {
                participantsRepository.participantsFlow().first()
            } else {
                // Any other source, including none, goes to the server with the event id, category
                // and source as given. A failed call becomes null.
                ApiCalls.dataOrNull(ApiCalls.safeApiCall {
                    api.getParticipants(SessionInfo.getEventId(), category = category, source = source)
                }) as List<Participant>?
            }
            // A null result becomes an empty list, so items is never left null. The participant
            // being compared is dropped from it.
            items.value = participants.orEmpty().filter { it.id != participantId }
        }
    }
}
