/*
 * Reads, observes and writes ChatEntity rows of the chat table through the CloseDatabase_Impl
 * passed to the constructor. getChatById runs a one-parameter SQL lookup, maps the first cursor
 * row onto a ChatEntity, and releases the cursor and the query in finally. The two list converters
 * turn the text columns into lists. observeChat builds the same query but passes it to
 * ChatLoadCallable instead of reading it. insertChat wraps a single adapter write in try, and its
 * closing database call sits in finally.
 */
package app.chat.message;

import android.database.Cursor;
import app.data.local.EntityDeletionAdapter;
import app.data.local.EntityUpdateAdapter;
import app.data.adapter.InsertAdapter;
import com.starlightideas.close.persistence.CloseDatabase_Impl;
import converters.PermissionStateConverter;
import entities.ChatEntity;
import java.util.List;
import converter.ListConverter;

public final class ChatDao {
    public final ListConverter stringListConverter;
    public final ListConverter phoneListConverter;
    public final PermissionStateConverter typeConverter;
    public final CloseDatabase_Impl database;
    public final InsertAdapter __insertionAdapterOfChatEntity;
    public final EntityDeletionAdapter __deletionAdapterOfChatEntity;
    public final EntityUpdateAdapter __updateAdapterOfChatEntity;

    /**
     * Each DAO instance builds its own converters and adapters once. The insertion and update
     * adapters also receive this DAO, while the deletion adapter gets only the database.
     */
    public ChatDao(final CloseDatabase_Impl database) {
        super();
        this.stringListConverter = new ListConverter(0);
        this.phoneListConverter = new ListConverter(1);
        this.typeConverter = new PermissionStateConverter(26);
        this.database = database;
        this.__insertionAdapterOfChatEntity = new InsertAdapter(this, database, 25);
        this.__deletionAdapterOfChatEntity = new EntityDeletionAdapter(database, 13);
        this.__updateAdapterOfChatEntity = new EntityUpdateAdapter(this, database, 5);
    }

    /**
     * Returns null when no row has the given id, because chatEntity is only assigned after
     * moveToFirst succeeds. If several rows matched, only the first would be used.
     */
    public final ChatEntity getChatById(long id) {
        u4.r_2 query = u4.c_2.a(1, "SELECT * FROM chat where id = ?");
        query.z(1, id);
        u4.q_2 db = this.database;
        db.b();
        Cursor rawQuery = androidx.camera.core.c_2.F(db, query, false);
        try {
            ChatEntity chatEntity = null;
            // Column positions are looked up by name before any row is read, so the mapping below
            // does not depend on the column order behind SELECT *.
            int idIndex = android.support.v4.media.session.b_2.Y(rawQuery, "id");
            int showIdIndex = android.support.v4.media.session.b_2.Y(rawQuery, "showId");
            int adminUserIdIndex = android.support.v4.media.session.b_2.Y(rawQuery, "adminUserId");
            int unreadMessagesIndex = android.support.v4.media.session.b_2.Y(rawQuery, "unreadMessages");
            int userIdsIndex = android.support.v4.media.session.b_2.Y(rawQuery, "userIds");
            int invitedUserIdsIndex = android.support.v4.media.session.b_2.Y(rawQuery, "invitedUserIds");
            int invitedPhoneNumbersIndex = android.support.v4.media.session.b_2.Y(rawQuery, "invitedPhoneNumbers");
            int publicIdIndex = android.support.v4.media.session.b_2.Y(rawQuery, "publicId");
            if(rawQuery.moveToFirst()) {
                long chatId = rawQuery.getLong(idIndex);
                long showId = rawQuery.getLong(showIdIndex);
                long adminUserId = rawQuery.getLong(adminUserIdIndex);
                long unreadMessages = rawQuery.getLong(unreadMessagesIndex);
                // A SQL NULL in userIds or invitedUserIds reaches toList as null rather than being
                // read with getString. invitedPhoneNumbers goes through the separate
                // phoneListConverter instead of stringListConverter.
                List userIds = this.stringListConverter.toList((rawQuery.isNull(userIdsIndex) ? null : rawQuery.getString(userIdsIndex)));
                List invitedUserIds = this.stringListConverter.toList((rawQuery.isNull(invitedUserIdsIndex) ? null : rawQuery.getString(invitedUserIdsIndex)));
                ListConverter phoneConverter = this.phoneListConverter;
                String invitedPhoneNumbers = rawQuery.isNull(invitedPhoneNumbersIndex) ? null : rawQuery.getString(invitedPhoneNumbersIndex);
                chatEntity = new ChatEntity(chatId, showId, adminUserId, unreadMessages, userIds, invitedUserIds, phoneConverter.toList(invitedPhoneNumbers), (rawQuery.isNull(publicIdIndex) ? null : rawQuery.getString(publicIdIndex)));
            }
            return chatEntity;
        }
        finally {
            // The cursor is closed before the query call, and both run on every path, including
            // when mapping throws.
            rawQuery.close();
            query.h();
        }
    }

    /**
     * Unlike getChatById, this method neither reads nor releases the query itself. It passes the
     * query and this DAO into ChatLoadCallable, together with the table name chat.
     */
    public final u4.t_2 observeChat(long id) {
        u4.r_2 query = u4.c_2.a(1, "SELECT * FROM chat where id = ?");
        query.z(1, id);
        return this.database.e.b(new String[]{"chat"}, false, new ChatLoadCallable(this, query, 0));
    }

    /**
     * The adapter write sits inside try, so the call after it is reached only if the write returns
     * normally. The call in finally runs whether or not the write threw.
     */
    public final void insertChat(ChatEntity chat) {
        u4.q_2 db = this.database;
        db.b();
        db.c();
        try {
            this.__insertionAdapterOfChatEntity.q(chat);
            db.p();
        }
        finally {
            db.l();
        }
    }
}
