package account

/** The events view model (TrackingActionHandler's name) under the name J_2 (kind 21) imports. */
typealias AccountViewModel = events.EventsViewModel
