package app.data.local

/** The stored participants (the Room database is not in the build yet); no reader in the build. */
class ParticipantDao
