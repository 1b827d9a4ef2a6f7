package nu.veldezo.event_core.data.model

// A participant's profile, event and last passing (the stored participant's JSON columns) are the app's own models.

typealias ParticipantProfile = Profile

typealias ParticipantEvent = Event

typealias LastPassing = LivePassing
