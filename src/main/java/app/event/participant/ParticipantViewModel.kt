package app.event.participant

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.e0_2
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import payments.InAppPaymentsApi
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
import kotlinx.coroutines.delay
import network.ApiResult
import nu.veldezo.event_core.data.model.RaceState
import retrofit2.HttpException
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
import nu.veldezo.event_core.data.model.Race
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
import tracking.TrackingStats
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

    val profileFlow = profileRepository.profile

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

    val teamLiveData = e0_2.t(participantLiveData, ParticipantMappers<LiveData<Race?>>(this, 0))

    val mutableStatus = MutableLiveData<TrackPoint>()
    val status = mutableStatus

    val passingMapLiveData = e0_2.t(participantLiveData, ParticipantMappers<LiveData<Race?>>(this, 1))
    val combinedStatusLiveData = combinePair(participantLiveData, passingMapLiveData)

    // Room query for the live passings of this participant
    val livePassingLiveData = run {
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
        ParticipantMappers<Any?>(this, 2),
    )

    val subscriptionStateLiveData = combinePair(
        participantLiveData,
        e0_2.n(combinePair(profileFlow, participantLiveData), ParticipantMappers<Boolean>(this, 3)),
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

    val participantNameLiveData = e0_2.n(participantLiveData, ParticipantMappers<String>(this, 4))

    val mapViewState = passingMapLiveData.asFlow().combine(participantLiveData.asFlow(), MapStateCombiner(this, null, 0))

    val zoomState = liveData(EmptyCoroutineContext, block = ZoomStateBlock(this, null, 0))

    val cameraState = liveData(EmptyCoroutineContext, block = MapStateBlock(2, null, 1))

    val routeState = liveData(EmptyCoroutineContext, block = MapStateBlock(2, null, 0))

    val mutableSubscriptionEvents = MutableStateFlow<Any?>(null)
    val subscriptionEvents = mutableSubscriptionEvents.asStateFlow()

    // The participant sheet (ParticipantDetailBottomSheetFragment, which names this view model
    // participantdetail.ParticipantDetailViewModel) and its before/during/after pages read the members below.

    val analytics get() = lifecycleHelper

    /** The sheet's polling while it is resumed. */
    var pollingJob: Job? = null

    /** True while the profile state ("this is me") button's call runs (listeners.ParticipantClickListener kind 3). */
    val profileLoading = MutableLiveData(false)

    /** The participant once loaded. */
    val participant = e0_2.n(participantLiveData) { ApiResult.Success(it) }

    /** True while the participant is fetched again. */
    val isUpdating = MutableLiveData(false)

    val followerCount = e0_2.n(participantLiveData) { it.followers }

    /** The participant's state: not started, racing, paused, finished. */
    val animationStatus = e0_2.n(participantLiveData) { it.state }

    /** Whether the participant is racing now. */
    val isActive = e0_2.n(participantLiveData) { it.state.raceState == RaceState.DURING }

    /** The latest passing of the racing participant: where, when, how fast. */
    val liveStats = e0_2.n(livePassingLiveData) { passings -> ParticipantStats.ofPassing(application, passings.lastOrNull()) }

    /** The finished participant's result. */
    val stats = e0_2.n(participantLiveData) { ParticipantStats.ofResult(application, it) }

    /** The participant's passings at the timing points, in order. */
    val exceptions = e0_2.n(livePassingLiveData) { passings -> ParticipantStats.ofPassings(passings) }

    /** The time the page shows: the start before the race, the last passing during it, the result after it. */
    val participantDetail = e0_2.n(combinePair(participantLiveData, livePassingLiveData)) { (participant, passings) ->
        participant?.let { ParticipantDetail.of(it, passings.orEmpty()) }
    }

    /** The after page's reordering of updates; none is offered yet. */
    val reorderParams = MutableLiveData<Any?>(null)

    val followedEvent = LiveEvent()
    val unfollowedEvent = LiveEvent()

    /** Each follow or unfollow of this participant that failed. */
    val followFailedEvent = participantRepository.followFailures(participantId).asLiveData()

    val isFollowLoading = MutableLiveData(false)

    val closeEvent = LiveEvent()
    val unlockEvent = LiveEvent()

    /** Whether the user follows the participant; each change is also told as a followed or unfollowed event. */
    val isFollowing = e0_2.n(e0_2.n(participantLiveData) { it.isFollowing }.distinctUntilChanged()) { following ->
        (if (following) followedEvent else unfollowedEvent).value = Unit
        following
    }

    val isFollowEnabled = e0_2.n(isFollowLoading) { loading -> !loading }

    val refreshEvent = LiveEvent()
    val errorEvent = LiveEvent()

    /** Locked without a running Tracx+ subscription (ParticipantTask kind 0). */
    val isLocked = MutableLiveData<Boolean>()

    // The sheet's rows (ParticipantDetailHandler kinds 6, 8, 11 and 12) and the yes of its dialogs.

    /** Whether the user's profile is this participant (ParticipantMappers kind 3): its start number and certificate are offered. */
    val isOwnParticipant = e0_2.n(subscriptionStateLiveData) { it.second == true }

    /** Not locked: the Tracx+ race recap and comparison are offered. */
    val isUnlocked = e0_2.n(isLocked) { locked -> !locked }

    /** The racing participant's latest passing as the stats row. */
    val trackingStats = e0_2.n(liveStats) { stats -> TrackingStats(stats.takeUnless { it.isEmpty }) }

    /** The start number override's yes: the participant's start number is taken over for the user. */
    fun overrideStartNumber() {
        viewModelScope.launch { participantRepository.overrideStartNumber(participantId) }
    }

    /** The certificate revoke's yes: the certificate that proves the participant is the user is revoked. */
    fun revokeCertificate() {
        viewModelScope.launch { participantRepository.revokeCertificate(participantId) }
    }

    /** Fetches the participant and its passings; an unknown participant closes the sheet. */
    suspend fun loadParticipant() {
        refreshEvent.value = Unit
        isUpdating.value = true
        val result = participantRepository.refreshParticipant(participantId)
        livePassingRepository.refreshPassings(participantId)
        isUpdating.value = false
        if (result is ApiResult.Failure) {
            errorEvent.value = Unit
            if ((result.error as? HttpException)?.code() == 404) closeEvent.value = Unit
        }
    }

    /** Loads the participant again every [POLLING_INTERVAL] ms until cancelled. */
    suspend fun pollParticipant() {
        while (true) {
            delay(POLLING_INTERVAL)
            loadParticipant()
        }
    }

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

    /** The report button on a finished participant's page: the participant is loaded again, with their latest result. */
    suspend fun onReportButtonClicked() {
        loadParticipant()
    }

    override fun onCleared() {
        // This undoes the CHASE view mode set in init.
        mapController.reset()
    }

    companion object {
        const val POLLING_INTERVAL = 30_000L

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
