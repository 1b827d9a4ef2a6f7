/*
 * Builds and opens the Room database with its one `user` table: createOpenHelper wires a version-1
 * delegate whose identity hash RoomOpenHelper checks on each open, onOpen hands the connection to
 * the invalidation tracker, and clearAllTables empties `user` and then compacts the file.
 */
package nu.veldezo.sportid.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.SportIdDao_Impl

/** Room's generated implementation of [SportIdDatabase], written by hand (no annotation processing). */
class SportIdDatabase_Impl : SportIdDatabase() {
    /**
     * One DAO per database, created on the first sportIdDao call.
     */
    private val _sportIdDao by lazy { SportIdDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 is where Room keeps the hash; OR REPLACE keeps a single row when the
                // tables are created again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `user`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        )
    }

    /**
     * Only `user` is watched for changes.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "user")

    override fun clearAllTables() {
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `user`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The FULL checkpoint moves WAL pages into the main file before VACUUM shrinks it;
            // VACUUM is skipped while an outer transaction is still open, because SQLite refuses
            // it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) _db.execSQL("VACUUM")
        }
    }

    override fun sportIdDao() = _sportIdDao

    private companion object {
        const val IDENTITY_HASH = "8e3f1a6c2b9d4e7f0a5c1d8b3e6f9a24"
    }
}
