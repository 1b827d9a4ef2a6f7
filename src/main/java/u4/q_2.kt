package u4

import androidx.room.RoomDatabase

/** Room's RoomDatabase under its obfuscated name (the type the generated code holds its database as). */
abstract class q_2 : RoomDatabase()
