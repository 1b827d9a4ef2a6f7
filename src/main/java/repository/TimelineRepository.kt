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

    fun timeline(): LiveData<Timeline?> = timeline

    /** Fetches the timeline; a failure leaves the kept one. */
    suspend fun getTimeline(): ApiResult<Timeline> =
        ApiResults.safeCall { ApiClient.timelineApi.getTimeline(EventConfig.defaultEventId()) }.also {
            if (it is ApiResult.Success) timeline.postValue(it.data)
        }
}
