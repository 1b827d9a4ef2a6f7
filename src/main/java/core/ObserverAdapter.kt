package core

/** The LiveData observer over a merged lambda, under the name the events list uses. */
typealias ObserverAdapter = common.ObserverAdapter
