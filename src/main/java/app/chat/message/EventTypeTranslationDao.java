/*
 * Reads every row of event_type_translation into a list of EventTypeTranslation objects. The
 * constructor builds an insertion adapter and two shared statements on the same database, but the
 * query method here uses only the database itself. The query is acquired, run through a cursor,
 * and then released together with that cursor.
 */
package app.chat.message;

import androidx.camera.core.c_2;

import android.database.Cursor;
import android.support.v4.media.session.b_2;

import app.chat.entity.EventTypeTranslation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import storage.SqlQueryFactory;
import u4.r_2;
import app.database.EntityInsertionAdapter;

import com.starlightideas.close.persistence.CloseDatabase_Impl;

import java.util.ArrayList;
import java.util.TreeMap;

public final class EventTypeTranslationDao {

    public final CloseDatabase_Impl database;

    public final EntityInsertionAdapter insertAdapter;

    public final SharedStatement deleteAdapter;

    public final SharedStatement updateAdapter;

    public EventTypeTranslationDao(CloseDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database, 23);
        this.deleteAdapter = new SharedStatement(database, 11);
        this.updateAdapter = new SharedStatement(database, 13);
    }

    public final ArrayList getEventTypeTranslations() {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // The leading count matches the number of ? placeholders: 0 here because this SQL has
        // none, and 1 in the image-meta lookup.
        r_2 acquire = SqlQueryFactory.acquire(0, "SELECT * FROM event_type_translation");
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = c_2.F(roomDatabase, acquire, false);
        try {
            int columnIndexOrThrow = b_2.Y(query, "eventType");
            int columnIndexOrThrow2 = b_2.Y(query, "label");
            int columnIndexOrThrow3 = b_2.Y(query, "translation");
            int columnIndexOrThrow4 = b_2.Y(query, "id");
            // The list is presized to the cursor's row count, so an empty table returns an empty
            // list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            // moveToNext starts from the position before the first row, so each row is visited
            // once.
            while (query.moveToNext()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                EventTypeTranslation eventTypeTranslation = new EventTypeTranslation(string, string2, string3);
                // id is not a constructor argument, so it is set on the object after construction;
                // it is read with getLong and no null check.
                eventTypeTranslation.id = query.getLong(columnIndexOrThrow4);
                arrayList.add(eventTypeTranslation);
            }
            return arrayList;
        } finally {
            // The cursor and the acquired query are both released in finally, whether the read
            // succeeds or throws.
            query.close();
            acquire.release();
        }
    }
}
