/*
 * Bundles one insertion adapter and two deletion adapters, all built on the same database, each
 * given a distinct integer code (6, 11 and 14) that its adapter class interprets.
 */
package app.chat.message;

import app.data.local.EntityDeletionAdapter;
import app.database.EntityInsertionAdapter;

import com.starlightideas.close.persistence.CloseDatabase_Impl;

public final class ChatAdapters {

    public final CloseDatabase_Impl database;

    public final EntityInsertionAdapter insertAdapter;

    public final EntityDeletionAdapter firstDeleteAdapter;

    public final EntityDeletionAdapter secondDeleteAdapter;

    public ChatAdapters(CloseDatabase_Impl database) {
        this.database = database;
        // All three adapters receive this same database instance.
        this.insertAdapter = new EntityInsertionAdapter(database, 6);
        this.firstDeleteAdapter = new EntityDeletionAdapter(database, 11);
        this.secondDeleteAdapter = new EntityDeletionAdapter(database, 14);
    }
}
