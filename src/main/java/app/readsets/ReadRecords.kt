package app.readsets

import androidx.collection.MutableObjectIntMap

/** The reads of one observed scope (each state read, with the token of the pass that read it): androidx.collection's map. */
typealias ReadRecords = MutableObjectIntMap<Any>
