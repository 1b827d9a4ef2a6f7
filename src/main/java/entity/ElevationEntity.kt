package entity

import nu.veldezo.event_core.data.remote.response.ElevationData

/** A race's stored elevation profile (table elevation; the profile as JSON). */
data class ElevationEntity(val raceId: Long, val timestamp: Long, val elevationData: List<ElevationData>)
