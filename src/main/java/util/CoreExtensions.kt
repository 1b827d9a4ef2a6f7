package util

/** The app's data helpers under their other name. */
typealias CoreExtensions = DataUtils
