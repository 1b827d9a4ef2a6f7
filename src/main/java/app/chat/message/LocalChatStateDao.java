/*
 * Reads and inserts the per-chat local state kept in the local_chat_state table as ChatStateEntity
 * rows. getLocalChatStateByChatId selects by the chatId column and maps the first cursor row.
 * Along the way it converts two columns into LastOpenedTab and ChatMembership values, then
 * releases the cursor and the query in finally. insertLocalChatState writes one entity through the
 * insertion adapter inside a try whose closing call sits in finally.
 */
package app.chat.message;

import android.database.Cursor;
import app.data.local.EntityInsertAdapter;
import com.starlightideas.close.persistence.CloseDatabase_Impl;
import converters.PermissionStateConverter;
import entities.ChatStateEntity;
import state.ChatMembership;
import state.LastOpenedTab;

public final class LocalChatStateDao {
    public final CloseDatabase_Impl database;
    public final EntityInsertAdapter __insertionAdapterOfChatStateEntity;

    public LocalChatStateDao(final CloseDatabase_Impl database) {
        super();
        this.database = database;
        this.__insertionAdapterOfChatStateEntity = new EntityInsertAdapter(this, database, 12);
    }

    /**
     * Filters on chatId rather than on localChatStateId, so if several rows shared a chatId, only
     * the first one the cursor returns would be mapped. With no match, the result is null.
     */
    public final ChatStateEntity getLocalChatStateByChatId(long chatId) {
        u4.r_2 query = u4.c_2.a(1, "SELECT * FROM local_chat_state WHERE chatId = ?");
        query.z(1, chatId);
        u4.q_2 db = this.database;
        db.b();
        Cursor rawQuery = androidx.camera.core.c_2.F(db, query, false);
        try {
            ChatStateEntity chatStateEntity = null;
            int localChatStateIdIndex = android.support.v4.media.session.b_2.Y(rawQuery, "localChatStateId");
            int chatIdIndex = android.support.v4.media.session.b_2.Y(rawQuery, "chatId");
            int notDownloadedChatMessagesIndex = android.support.v4.media.session.b_2.Y(rawQuery, "notDownloadedChatMessages");
            int unreadChatMessagesIndex = android.support.v4.media.session.b_2.Y(rawQuery, "unreadChatMessages");
            int unreadInfoMessagesIndex = android.support.v4.media.session.b_2.Y(rawQuery, "unreadInfoMessages");
            int lastOpenedTabIndexIndex = android.support.v4.media.session.b_2.Y(rawQuery, "lastOpenedTabIndex");
            int chatPresenceStateIndex = android.support.v4.media.session.b_2.Y(rawQuery, "chatPresenceState");
            if(rawQuery.moveToFirst()) {
                long localChatStateId = rawQuery.getLong(localChatStateIdIndex);
                long storedChatId = rawQuery.getLong(chatIdIndex);
                long notDownloadedChatMessages = rawQuery.getLong(notDownloadedChatMessagesIndex);
                long unreadChatMessages = rawQuery.getLong(unreadChatMessagesIndex);
                long unreadInfoMessages = rawQuery.getLong(unreadInfoMessagesIndex);
                // The tab index is boxed, so a NULL column reaches toLastOpenedTab as null instead
                // of being read as a number.
                LastOpenedTab lastOpenedTab = PermissionStateConverter.toLastOpenedTab((rawQuery.isNull(lastOpenedTabIndexIndex) ? null : Integer.valueOf(rawQuery.getInt(lastOpenedTabIndexIndex))));
                String presenceName = rawQuery.isNull(chatPresenceStateIndex) ? null : rawQuery.getString(chatPresenceStateIndex);
                // The presence state is stored as an enum constant name, and a NULL column stays
                // null. Text that names no ChatMembership constant makes valueOf throw
                // IllegalArgumentException; the cursor and query are still released in the finally
                // block below.
                ChatMembership chatPresenceState = presenceName != null ? ChatMembership.valueOf(presenceName) : null;
                chatStateEntity = new ChatStateEntity(localChatStateId, storedChatId, notDownloadedChatMessages, unreadChatMessages, unreadInfoMessages, lastOpenedTab, chatPresenceState);
            }
            return chatStateEntity;
        }
        finally {
            rawQuery.close();
            query.h();
        }
    }

    /**
     * Whether the call after the adapter write runs depends only on that write returning normally.
     * The call in finally runs either way.
     */
    public final void insertLocalChatState(ChatStateEntity chatStateEntity) {
        u4.q_2 db = this.database;
        db.b();
        db.c();
        try {
            this.__insertionAdapterOfChatStateEntity.q(chatStateEntity);
            db.p();
        }
        finally {
            db.l();
        }
    }
}
