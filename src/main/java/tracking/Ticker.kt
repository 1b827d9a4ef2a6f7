package tracking

/** The timetable's name for the map's marker controller. */
typealias Ticker = MapOverlayController
