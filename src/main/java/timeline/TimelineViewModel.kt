package timeline

/** The timeline's view model (TimelineFragment's timelineViewModel) under the name its callers use. */
typealias TimelineViewModel = app.event.EventViewModel
