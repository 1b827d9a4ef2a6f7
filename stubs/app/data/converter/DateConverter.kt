package app.data.converter

/** The chat SDK's date converter under the name the timetable DAO uses. */
typealias DateConverter = converters.DateConverter
