/*
 * Loads chat-message groups together with their purchased items, in two passes over one cursor,
 * chosen by kind. Kind 0 returns a single PurchasedItemBundle for the first row, or null; any
 * other kind returns a list with one bundle per row. The first pass maps each distinct non-null
 * purchasedItemCollectionUuid to an empty list and hands that map to the DAO's
 * loadItemsByCollection. The second pass then takes each row's list from the map. Both passes run
 * inside one transaction on the DAO's database, and the query is released only in finalize.
 */
package app.chat.message;

import androidx.camera.core.c_2;

import android.database.Cursor;
import android.support.v4.media.session.b_2;

import app.chat.bundle.PurchasedItemBundle;
import app.chat.entity.ChatMessageGroup;
import u4.q_2;
import u4.r_2;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PurchasedItemsCallable implements Callable {

    public final PurchasedItemDao dao;

    public final r_2 query;

    /**
     * Selects the branch in call(): 0 builds one bundle, and any other value builds a list of
     * bundles.
     */
    public final int kind;

    public PurchasedItemsCallable(PurchasedItemDao dao, r_2 query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0 : {
                PurchasedItemDao purchasedItemDao = this.dao;
                q_2 roomDatabase = purchasedItemDao.database;
                // The transaction spans both the cursor read and the relation load, so both reads
                // happen within it.
                roomDatabase.beginTransaction();
                try {
                    Cursor query = c_2.F(roomDatabase, this.query, true);
                    try {
                        int columnIndexOrThrow = b_2.Y(query, "chatMessageUuid");
                        int columnIndexOrThrow2 = b_2.Y(query, "purchasedItemCollectionUuid");
                        ArrayMap relationMap = new ArrayMap(0);
                        while (query.moveToNext()) {
                            String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            // Duplicate uuids share one entry, because only the first occurrence
                            // creates a list, and NULL uuids add none. For example, rows with
                            // uuids A, A, null, B give the keys A and B.
                            if (string != null && !relationMap.containsKey(string)) {
                                relationMap.put(string, new ArrayList());
                            }
                        }
                        // Rewinds the cursor; this branch then uses moveToFirst, which does not
                        // depend on the cursor position.
                        query.moveToPosition(-1);
                        // The map is filled after the first pass and before any bundle is built,
                        // so the lists stored in it are the ones attached below.
                        purchasedItemDao.loadItemsByCollection(relationMap);
                        PurchasedItemBundle purchasedItemBundle = null;
                        if (query.moveToFirst()) {
                            ChatMessageGroup chatMessageGroup = new ChatMessageGroup(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                            String string2 = null;
                            if (!query.isNull(columnIndexOrThrow2)) {
                                string2 = query.getString(columnIndexOrThrow2);
                            }
                            // A row with a NULL uuid gets a fresh empty list, while a non-null
                            // uuid gets the map's list, so groups sharing a uuid share the same
                            // ArrayList instance.
                            ArrayList arrayList = string2 != null ? (ArrayList) relationMap.get(string2) : new ArrayList();
                            PurchasedItemBundle purchasedItemBundle2 = new PurchasedItemBundle();
                            purchasedItemBundle2.group = chatMessageGroup;
                            purchasedItemBundle2.items = arrayList;
                            purchasedItemBundle = purchasedItemBundle2;
                        }
                        // The transaction is marked successful only after the result is built; an
                        // exception skips this, and endTransaction in the outer finally rolls
                        // back.
                        roomDatabase.setTransactionSuccessful();
                        return purchasedItemBundle;
                    } finally {
                        // The cursor closes before the transaction ends, because the nested
                        // finally blocks run inner first.
                        query.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default : {
                PurchasedItemDao purchasedItemDao = this.dao;
                q_2 roomDatabase2 = purchasedItemDao.database;
                // Both locals refer to the same database field, so beginning the transaction on
                // one and ending it on the other pairs up correctly.
                q_2 roomDatabase = purchasedItemDao.database;
                roomDatabase2.beginTransaction();
                try {
                    Cursor query = c_2.F(roomDatabase, this.query, true);
                    try {
                        int columnIndexOrThrow3 = b_2.Y(query, "chatMessageUuid");
                        int columnIndexOrThrow4 = b_2.Y(query, "purchasedItemCollectionUuid");
                        ArrayMap relationMap2 = new ArrayMap(0);
                        while (query.moveToNext()) {
                            String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            if (string3 != null && !relationMap2.containsKey(string3)) {
                                relationMap2.put(string3, new ArrayList());
                            }
                        }
                        // The rewind is required here: the loop below uses moveToNext, which would
                        // otherwise start after the last row and build no bundles.
                        query.moveToPosition(-1);
                        purchasedItemDao.loadItemsByCollection(relationMap2);
                        // The list is presized to the row count, so an empty cursor returns an
                        // empty list rather than null.
                        ArrayList arrayList2 = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            ChatMessageGroup chatMessageGroup2 = new ChatMessageGroup(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                            String string4 = null;
                            if (!query.isNull(columnIndexOrThrow4)) {
                                string4 = query.getString(columnIndexOrThrow4);
                            }
                            ArrayList arrayList3 = string4 != null ? (ArrayList) relationMap2.get(string4) : new ArrayList();
                            PurchasedItemBundle purchasedItemBundle3 = new PurchasedItemBundle();
                            purchasedItemBundle3.group = chatMessageGroup2;
                            purchasedItemBundle3.items = arrayList3;
                            arrayList2.add(purchasedItemBundle3);
                        }
                        roomDatabase.setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }

    /**
     * Releases the query on garbage collection in every kind, not at the end of call().
     */
    @Override
    public final void finalize() {
        switch (kind) {
            case 0 : {
                r_2 roomSQLiteQuery = this.query;
                roomSQLiteQuery.release();
                return;
            } default : {
                r_2 roomSQLiteQuery2 = this.query;
                roomSQLiteQuery2.release();
                return;
            }
        }
    }
}
