/*
 * Writes EventTranslation rows, deleting through a shared statement and inserting through an
 * insertion adapter. Each single write runs in its own database transaction.
 */
package app.chat.message;

import app.chat.entity.EventTranslation;
import androidx.room.RoomDatabase;
import app.database.EntityInsertionAdapter;

import com.starlightideas.close.persistence.CloseDatabase_Impl;

public final class EventTranslationWriter {

    public final CloseDatabase_Impl database;

    public final EntityInsertionAdapter insertAdapter;

    public final SharedStatement updateAdapter;

    public final SharedStatement deleteAdapter;

    public EventTranslationWriter(CloseDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database, 24);
        this.updateAdapter = new SharedStatement(database, 14);
        this.deleteAdapter = new SharedStatement(database, 16);
    }

    public final void deleteTranslation(EventTranslation eventTranslation) {
        RoomDatabase roomDatabase = this.database;
        // This check runs before beginTransaction, so a call from inside a suspending transaction
        // fails before any transaction is opened.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deleteAdapter.execute(eventTranslation);
            // The transaction is marked successful only after the delete returns; if the delete
            // throws, endTransaction in finally runs without this mark and the transaction is
            // rolled back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public final void insertTranslation(EventTranslation eventTranslation) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // Follows the same transaction pattern as deleteTranslation, so a throwing insert
            // leaves nothing committed.
            this.insertAdapter.insert(eventTranslation);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

}
