package app.data.repository

/** The event's shortcuts kept on the phone; no member is read in the build yet. */
class LocalDataSource
