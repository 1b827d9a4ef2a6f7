package app.data.local

import androidx.room.RoomDatabase

/** The stored participants (Room's generated DAO form); no reader in the build. */
class ParticipantDao(@JvmField val database: RoomDatabase)
