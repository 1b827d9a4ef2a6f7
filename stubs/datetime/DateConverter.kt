package datetime

/** The chat SDK's date converter under the name the app's callables use. */
typealias DateConverter = converters.DateConverter
