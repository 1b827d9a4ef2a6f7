package app.data.converters

/** The chat SDK's date converter under the name the queue DAO uses. */
typealias DateConverter = converters.DateConverter
