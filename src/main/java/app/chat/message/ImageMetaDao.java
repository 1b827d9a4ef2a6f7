/*
 * Looks up and deletes ImageMeta rows in image_meta, keyed by an EntityKey that Converters turns
 * into a string for binding and back into a key when reading. findImageMeta binds that string, or
 * NULL, to the single placeholder, maps at most the first matching row, and releases both the
 * cursor and the query afterwards. deleteImageMeta runs its deletion adapter inside a transaction.
 */
package app.chat.message;

import androidx.camera.core.c_2;

import android.database.Cursor;
import android.support.v4.media.session.b_2;

import app.chat.entity.ImageMeta;
import app.data.converter.Converters;
import converters.DateConverter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import storage.SqlQueryFactory;
import u4.r_2;
import app.data.key.EntityKey;
import app.data.local.EntityDeletionAdapter;
import app.database.EntityInsertionAdapter;

import com.starlightideas.close.persistence.CloseDatabase_Impl;

import java.util.TreeMap;

public final class ImageMetaDao {

    public final CloseDatabase_Impl database;

    public final EntityInsertionAdapter insertAdapter;

    public final Converters converters;

    public final EntityDeletionAdapter deleteAdapter;

    public final EntityDeletionAdapter updateAdapter;

    public ImageMetaDao(CloseDatabase_Impl database) {
        // converters is assigned first, before this DAO is handed to the adapters below, so the
        // DAO they receive already has its converters set.
        this.converters = new Converters();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(this, database, 2);
        this.deleteAdapter = new EntityDeletionAdapter(this, database, 2);
        this.updateAdapter = new EntityDeletionAdapter(this, database, 4);
    }

    public final ImageMeta findImageMeta(EntityKey key) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        r_2 acquire = SqlQueryFactory.acquire(1, "SELECT * FROM image_meta where imageKey = ?");
        // keyToString is static, so the converters instance field is not used here.
        String keyToString = Converters.keyToString(key);
        if (keyToString == null) {
            // Binding NULL means imageKey = ? can never match in SQL, so a key that converts to
            // null yields no row and the method returns null.
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, keyToString);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = c_2.F(roomDatabase, acquire, false);
        try {
            int columnIndexOrThrow = b_2.Y(query, "imageKey");
            int columnIndexOrThrow2 = b_2.Y(query, "width");
            int columnIndexOrThrow3 = b_2.Y(query, "height");
            int columnIndexOrThrow4 = b_2.Y(query, "format");
            int columnIndexOrThrow5 = b_2.Y(query, "imagePath");
            int columnIndexOrThrow6 = b_2.Y(query, "updatedAt");
            ImageMeta imageMeta = null;
            // Only the first row is mapped; any further rows with the same key are ignored, and no
            // row gives null.
            if (query.moveToFirst()) {
                EntityKey stringToKey = Converters.stringToKey(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                long j = query.getLong(columnIndexOrThrow2);
                long j2 = query.getLong(columnIndexOrThrow3);
                String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                // updatedAt is passed to DateConverter.toDate as a boxed Long, or as null when the
                // column is NULL; width and height are read as long values with no null check.
                imageMeta = new ImageMeta(stringToKey, j, j2, string, string2, DateConverter.toDate(query.isNull(columnIndexOrThrow6) ? null : Long.valueOf(query.getLong(columnIndexOrThrow6))));
            }
            return imageMeta;
        } finally {
            // The cursor is closed first and then the query is released; both steps run even if
            // reading throws.
            query.close();
            acquire.release();
        }
    }

    public final void deleteImageMeta(ImageMeta imageMeta) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The delete runs inside the transaction; if it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            this.deleteAdapter.handle(imageMeta);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

}
