package app.data.repository

/** The live passings of participants at timing points; no member is read in the build yet. */
class LivePassingRepository
