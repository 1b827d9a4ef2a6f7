package nu.veldezo.event_core.data.model

/** A participant's places in the rankings as the API sends them (kept as JSON, participant_positions); no field of it is read. */
class Positions
