package app.tasks2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import repository.EventRepository
import repository.ParticipantsRepository
import repository.TimelineRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class NotificationChannelFactory(
    val savedStateHandle: SavedStateHandle,
    val application: Application,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
) : ViewModel()
