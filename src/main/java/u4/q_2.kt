package u4

import A4.l_2
import androidx.room.RoomDatabase

/** Room's RoomDatabase under its obfuscated name (the type the generated code holds its database as), with the members callers use. */
abstract class q_2 : RoomDatabase() {
    /** assertNotMainThread */
    fun b() = assertNotMainThread()

    /** beginTransaction */
    fun c() = beginTransaction()

    /** setTransactionSuccessful */
    fun p() = setTransactionSuccessful()

    /** endTransaction */
    fun l() = endTransaction()

    /** isOpen (CoroutinesRoom.execute checks it with inTransaction before running a callable inline) */
    fun n() = isOpen

    /** inTransaction */
    fun k() = inTransaction()

    /** compileStatement */
    fun d(sql: String) = l_2(compileStatement(sql))
}
