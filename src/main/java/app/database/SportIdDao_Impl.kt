package app.database

import androidx.room.CoroutinesRoom
import A4.l_2
import nu.veldezo.sportid.data.db.SportIdDatabase_Impl
import nu.veldezo.sportid.data.model.User
import u4.f_2

/** The sign-in user's DAO over [SportIdDatabase_Impl] (Room's generated form): [DatabaseCallable] kind 0 stores the user through [insertAdapter]. */
class SportIdDao_Impl(@JvmField val database: SportIdDatabase_Impl) {
    @JvmField
    val insertAdapter = object : f_2(database, 0) {
        override fun c() = "INSERT OR REPLACE INTO `user` (`id`,`email`,`first_name`,`last_name`) VALUES (?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as User
            stmt.z(1, entity.id)
            stmt.m(2, entity.email)
            entity.firstName?.let { stmt.m(3, it) } ?: stmt.S(3)
            entity.lastName?.let { stmt.m(4, it) } ?: stmt.S(4)
        }
    }

    suspend fun insertUser(user: User) = CoroutinesRoom.execute(database, true, DatabaseCallable(0, this, user))
}

/** The name [DatabaseCallable] casts the sign-in DAO to. */
typealias UserDao = SportIdDao_Impl
