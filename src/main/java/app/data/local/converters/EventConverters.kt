package app.data.local.converters

/** The app's Room type converters under the name the event loader uses. */
typealias EventConverters = converter.EventConverters
