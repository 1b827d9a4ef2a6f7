package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import nu.veldezo.shared.data.model.Pagination

/** A page of a ranking: its participants ([c], as the savers read them) and the paging. */
data class RankingPagedCollection(
    val pagination: Pagination = Pagination(),
    @Json(name = "participants") val c: List<Participant> = emptyList(),
)
