package nu.veldezo.sportid.data.db

import app.database.SportIdDao_Impl
import u4.q_2

/** The sign-in module's Room database (the signed-in user); its generated form is [SportIdDatabase_Impl]. */
abstract class SportIdDatabase : q_2() {
    abstract fun sportIdDao(): SportIdDao_Impl
}
