package compare

/** The event's view model under the name the compare screens use. */
typealias EventViewModel = app.event.EventViewModel
