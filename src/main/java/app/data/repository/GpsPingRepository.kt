package app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** GPS pings of tracked participants, by participant id; the start-up flow only holds it. */
class GpsPingRepository {
    private val pings = MutableStateFlow<Map<Long, List<String>>>(emptyMap())

    /** The pings kept for the participant (none until a tracking session adds some). */
    fun getPings(participantId: Long): Flow<List<String>> = pings.map { it[participantId].orEmpty() }
}
