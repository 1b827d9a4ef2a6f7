package nu.veldezo.event_core.feature.timetable

/**
 * Direction of elevation change; each value carries its own description.
 */
enum class ElevationGainSlope {
    /** Slope for downhill */
    DOWNHILL,

    /** Slope for uphill */
    UPHILL,

    /** Slope when slope is flat */
    FLAT
}
