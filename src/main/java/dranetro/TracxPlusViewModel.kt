/*
 * Holds the TracxPlus status screen state for one participant. Construction reads the
 * participantId argument from the saved state handle and throws if it is absent or null. It then
 * exposes a loading RaceRecapStatusUiState through stateFlow and its wrapper state. isSubscribed
 * checks the account's subscriptions through the payments API and compares them with the current
 * event and time.
 */
package dranetro

import android.content.Context
import androidx.lifecycle.a
import androidx.lifecycle.b
import androidx.lifecycle.b0_2
import androidx.lifecycle.j0_2
import collect.CollectionUtils2
import com.google.android.gms.internal.measurement.c2_2
import flow.FlowUtils
import flow.MutableLiveData
import flow.ObservableState
import java.time.ZonedDateTime
import network.ApiCalls
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.remote.response.AccountSubscriptionResponse
import nu.veldezo.event_core.data.remote.response.AccountSubscriptions
import nu.veldezo.event_core.data.remote.response.InAppPaymentsBaseResponse
import payments.InAppPaymentsApi
import repository.ParticipantsRepository as NetworkClient
import app.data.repository.RaceRepository
import session.SessionInfo

/**
 * ViewModel for the TracxPlus status of a participant.
 */
class TracxPlusViewModel(
    savedStateHandle: b0_2,
    val appContext: Context,
    val participantRepository: NetworkClient,
    private val raceRepository: RaceRepository,
    private val inAppPaymentsApi: InAppPaymentsApi
) : j0_2() {

    /**
     * Set once in init from the saved state; construction fails before this is assigned if the
     * argument is missing.
     */
    val participantId: Long

    /** The raw video the race recap status screen plays (TrackingActionHandler kind 6). */
    val videoRes: Int

    /** Main UI state for the subscription and recap status. */
    val stateFlow: ObservableState
    /**
     * Wraps the same stateFlow, so both properties see the same state values.
     */
    val state: MutableLiveData

    init {
        if (!savedStateHandle.a("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        // A key that is present but null gets its own error message, separate from a missing key.
        val id: Long? = savedStateHandle.b("participantId")
        if (id == null) {
            throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        }
        participantId = id
        ZonedDateTime.now()
        videoRes = 2131952116
        // Starts with the loading strings, every optional field null and every flag false, so the
        // main button stays disabled until the state is replaced.
        val initialState = RaceRecapStatusUiState(
            R.string.tracxplus_title_loading,
            R.string.tracxplus_text_loading,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false
        )
        stateFlow = FlowUtils.mutableState(initialState)
        state = MutableLiveData(stateFlow)
    }

    /**
     * Returns whether the account has TracxPlus for the current event or a subscription that is active now.
     */
    suspend fun isSubscribed(): Boolean {
        // When the c2_2.t() check fails, this returns false without calling the API.
        if (!c2_2.t()) {
            return false
        }
        val result = ApiCalls.safeApiCall { inAppPaymentsApi.getAccountSubscriptions() }
        // A failed call or an empty body both count as not subscribed.
        val resultBody = ApiCalls.dataOrNull(result) as InAppPaymentsBaseResponse<*>?
        if (resultBody == null) {
            return false
        }
        val subscriptions = resultBody.data as AccountSubscriptionResponse
        val now = ZonedDateTime.now()
        val eventId = SessionInfo.getEventId()
        // Only the first subscription in the list is checked; any later ones are ignored.
        val subscription = CollectionUtils2.firstOrNull(subscriptions.subscriptions) as AccountSubscriptions?
        var subscribed = true
        // If the current event id is in eventIds, the result is true whatever the subscriptions
        // say. Otherwise the first subscription must have started strictly before now and have a
        // non-null end after now: with start 09:00 and end 17:00, now 12:00 gives true, while now
        // 17:00 or a null endsAt gives false.
        if (!subscriptions.eventIds.contains(eventId)) {
            if (subscription != null) {
                val start = subscription.startsAt
                if (start != null && now.isAfter(start)) {
                    val end = subscription.endsAt
                    if (end == null || !now.isBefore(end)) {
                        subscribed = false
                    }
                } else {
                    subscribed = false
                }
            } else {
                subscribed = false
            }
        }
        return subscribed
    }
}
