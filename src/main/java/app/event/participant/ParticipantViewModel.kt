package app.event.participant

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.e0_2
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import api.InAppPaymentsApi
import base.BaseViewModel
import collection.singletonListOf
import com.google.android.gms.internal.measurement.c2_2
import com.google.android.gms.internal.measurement.x1_2
import config.EventConfig
import dao.LivePassingQuery
import event.LiveEvent
import flow.IndexedFlow
import helper.LifecycleHelper
import java.time.ZonedDateTime
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import map.MapController
import mapper.ProfileMappers
import marker.ParticipantMarker
import marker.TrackPoint
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.remote.response.AccountSubscriptionResponse
import nu.veldezo.event_core.data.remote.response.AccountSubscriptions
import nu.veldezo.event_core.data.remote.response.InAppPaymentsBaseResponse
import nu.veldezo.event_core.feature.tracking.MapViewMode
import payments.PaymentsTask
import app.data.repository.GpsPingRepository
import app.data.repository.LivePassingRepository
import repository.ParticipantRepository
import app.data.repository.ProfileRepository
import repository.RaceRepository
import repository.RepositoryTask
import tracking.MappedFlow
import util.combinePair
import util.combineQuad
import util.dataOrNull
import util.safeApiCall

class ParticipantViewModel(
    handle: SavedStateHandle,
    val application: Application,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val lifecycleHelper: LifecycleHelper,
    val inAppPaymentsApi: InAppPaymentsApi,
    val livePassingRepository: LivePassingRepository,
    val raceRepository: RaceRepository,
    gpsPingRepository: GpsPingRepository,
    val mapController: MapController,
) : BaseViewModel() {

    var pendingJob: Job? = null
    var loadJob: Job? = null

    val titleResId = 2131952116

    val participantIdHolder: ParticipantArgs
    val participantId: Long

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay above every property that reads participantId. A missing key or a null value throws
     * before the view model can be used.
     */
    init {
        // Reads the navigation argument from the saved state
        if (!handle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val id = handle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        participantIdHolder = ParticipantArgs(id)
        participantId = id
    }

    val profileFlow = profileRepository.getProfile()

    /**
     * distinctUntilChanged keeps the mappers built on this from running again when an equal
     * participant is emitted.
     */
    val participantLiveData =
        liveData(EmptyCoroutineContext, block = RepositoryTask(participantRepository, participantId, null, 1))
            .distinctUntilChanged()

    val participantStateFlow = IndexedFlow(
        1,
        ParticipantFlowTransform(participantRepository.getParticipantFlow(participantId), 0),
        this,
    )

    val teamLiveData = e0_2.t(participantLiveData, ParticipantMappers(this, 0))

    val mutableStatus = MutableLiveData<TrackPoint>()
    val status = mutableStatus

    val passingMapLiveData = e0_2.t(participantLiveData, ParticipantMappers(this, 1))
    val combinedStatusLiveData = combinePair(participantLiveData, passingMapLiveData)

    // Room query for the live passings of this participant
    private val livePassingLiveData = run {
        val dao = livePassingRepository.dao
        // The argument count given to acquire must match the single placeholder. bindLong indices
        // start at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM live_passing WHERE participant_id = ? ", 1)
        query.bindLong(1, participantId)
        // This observes only the live_passing table, so the query runs again whenever a row there
        // changes.
        dao.database.invalidationTracker.createLiveData(arrayOf("live_passing"), false, LivePassingQuery(dao, query, 1))
    }

    val mutableLivePassing = MutableStateFlow<Any?>(null)
    val livePassing = mutableLivePassing.asStateFlow()

    val livePassingState = e0_2.n(
        combineQuad(livePassingLiveData, participantLiveData, passingMapLiveData, livePassing.asLiveData()),
        ParticipantMappers(this, 2),
    )

    val subscriptionStateLiveData = combinePair(
        participantLiveData,
        e0_2.n(combinePair(profileFlow, participantLiveData), ParticipantMappers(this, 3)),
    )

    val profileStateLiveData = e0_2.n(profileFlow, ProfileMappers(15))

    val mutableSplits = LiveEvent(3)
    val splits = mutableSplits

    val mutableLaps = LiveEvent(3)
    val laps = mutableLaps

    val mutablePasses = LiveEvent(3)
    val passes = mutablePasses

    val mutableAlerts = LiveEvent(3)
    val alerts = mutableAlerts

    val mutableNotes = LiveEvent(3)
    val notes = mutableNotes

    val mutableRankings = LiveEvent(3)
    val rankings = mutableRankings

    val mutableBadges = LiveEvent(3)
    val badges = mutableBadges

    val gpsPingEnabled = MutableStateFlow(false)

    val gpsPingState = run {
        // transformLatest cancels the ping work for the previous participant value as soon as a
        // new one arrives.
        val gpsPings = participantLiveData.asFlow().transformLatest(GpsPingTransform(null, gpsPingRepository, this))
        MappedFlow(
            combine(livePassingLiveData.asFlow(), gpsPings, gpsPingEnabled, GpsPingCombiner(4, null)),
            4,
        )
    }

    val participantNameLiveData = e0_2.n(participantLiveData, ParticipantMappers(this, 4))

    val mapViewState = passingMapLiveData.asFlow().combine(participantLiveData.asFlow(), MapStateCombiner(this, null, 0))

    val zoomState = liveData(EmptyCoroutineContext, block = ZoomStateBlock(this, null, 0))

    val cameraState = liveData(EmptyCoroutineContext, block = MapStateBlock(2, null, 1))

    val routeState = liveData(EmptyCoroutineContext, block = MapStateBlock(2, null, 0))

    val mutableSubscriptionEvents = MutableStateFlow<Any?>(null)
    val subscriptionEvents = mutableSubscriptionEvents.asStateFlow()

    /**
     * This block stays after all property declarations so the tasks launched here see every
     * property initialized.
     */
    init {
        mapController.setViewMode(MapViewMode.CHASE)

        viewModelScope.launch(block = ParticipantTask(this, null, 4))

        viewModelScope.launch(block = ParticipantIdTask(this, participantId, null, 1))

        viewModelScope.launch(block = ParticipantTask(this, null, 5))

        viewModelScope.launch(block = ParticipantTask(this, null, 0))
    }

    override fun onCleared() {
        // This undoes the CHASE view mode set in init.
        mapController.reset()
    }

    companion object {
        @JvmStatic
        suspend fun ParticipantViewModel.isSubscriptionActive(): Boolean {
            // When this check fails, no network call is made and access is denied.
            if (!c2_2.t()) {
                return false
            }
            val response: InAppPaymentsBaseResponse<AccountSubscriptionResponse>? =
                dataOrNull(safeApiCall(PaymentsTask(this, null, 2)))
            if (response != null) {
                val subscriptionResponse: AccountSubscriptionResponse = response.data
                val now = ZonedDateTime.now()
                val eventId = EventConfig.eventId()
                // Only the first subscription is checked, and any others are ignored.
                val subscription: AccountSubscriptions? = subscriptionResponse.subscriptions.firstOrNull()
                // Listing the current event grants access before any date is checked, even when
                // there is no subscription at all.
                if (subscriptionResponse.eventIds.contains(eventId)) {
                    return true
                }
                if (subscription == null) {
                    return false
                }
                val startsAt = subscription.startsAt
                // Both bounds are exclusive, so at exactly startsAt or endsAt the subscription
                // counts as inactive. A missing start also denies access.
                if (startsAt == null || !now.isAfter(startsAt)) {
                    return false
                }
                val endsAt = subscription.endsAt
                // A missing end date denies access, so a subscription without an end never counts
                // as active.
                return endsAt != null && now.isBefore(endsAt)
            }
            // A failed or empty call gives null here and denies access.
            return false
        }

        @JvmStatic
        suspend fun ParticipantViewModel.buildParticipantItem(
            participant: Participant,
            position: TrackPoint,
        ): Any {
            val time = position.time
            val image = x1_2.p(participant, application, EventConfig.primaryColor(), 8.0f)

            val id = participant.id
            val name = participant.fullName()
            val avatarUrl = participant.profile?.avatarUrl
            return singletonListOf(ParticipantMarker(id, image, avatarUrl, name, time, true))
        }
    }
}
