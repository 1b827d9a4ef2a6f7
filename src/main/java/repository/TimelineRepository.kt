package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import config.EventConfig
import network.ApiClient
import network.ApiResult
import network.ApiResults
import nu.veldezo.event_core.data.model.Timeline

/** The selected event's timeline: fetched from the API and kept in [timeline]. */
class TimelineRepository {
    private val timeline = MutableLiveData<Timeline?>(null)

    /** The event whose timeline [timeline] keeps. */
    private var timelineEventId: Long? = null

    fun timeline(): LiveData<Timeline?> = timeline

    /** Fetches the timeline; a failure leaves the kept one if it is this event's, else clears it; an answer for an event no longer selected is dropped. */
    suspend fun getTimeline(): ApiResult<Timeline> {
        val eventId = EventConfig.defaultEventId()
        return ApiResults.safeCall { ApiClient.timelineApi.getTimeline(eventId) }.also {
            if (eventId != EventConfig.defaultEventId()) return ApiResult.Failure(IllegalStateException("Event $eventId is no longer selected"))
            if (it is ApiResult.Success) timeline.postValue(it.data)
            else if (timelineEventId != eventId) timeline.postValue(null)
            timelineEventId = eventId
        }
    }
}
