/*
 * Runs one of two single-row chat reads against the chat DAO's database, chosen by kind. Kind 0
 * maps the first cursor row to a ChatEntity; any other kind maps it to a ChatWithState, which
 * pairs the chat with an optional ChatStateEntity read from the same row. Both paths look up
 * columns by name, decode list columns through the DAO's converters, return null when the cursor
 * has no rows, and close the cursor in a finally block. The query is not released by call(); only
 * finalize releases it.
 */
package app.chat.message;

import androidx.camera.core.c_2;

import android.database.Cursor;
import android.support.v4.media.session.b_2;

import app.chat.bundle.ChatWithState;
import converter.ListConverter;
import converters.PermissionStateConverter;
import entities.ChatEntity;
import entities.ChatStateEntity;
import state.ChatMembership;
import state.LastOpenedTab;
import u4.r_2;

import com.starlightideas.close.persistence.CloseDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChatLoadCallable implements Callable {

    public final ChatDao dao;

    public final r_2 query;

    /**
     * Selects the branch in call(): 0 gives the plain chat read, and any other value gives the
     * chat-with-state read.
     */
    public final int kind;

    public ChatLoadCallable(ChatDao dao, r_2 query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0 : {
                ChatDao chatDao = this.dao;
                ListConverter listConverter = chatDao.stringListConverter;
                Cursor query = c_2.F(chatDao.database, this.query, false);
                try {
                    // Each column index is resolved by name through b_2.Y before any row is read.
                    int columnIndexOrThrow = b_2.Y(query, "id");
                    int columnIndexOrThrow2 = b_2.Y(query, "showId");
                    int columnIndexOrThrow3 = b_2.Y(query, "adminUserId");
                    int columnIndexOrThrow4 = b_2.Y(query, "unreadMessages");
                    int columnIndexOrThrow5 = b_2.Y(query, "userIds");
                    int columnIndexOrThrow6 = b_2.Y(query, "invitedUserIds");
                    int columnIndexOrThrow7 = b_2.Y(query, "invitedPhoneNumbers");
                    int columnIndexOrThrow8 = b_2.Y(query, "publicId");
                    String string = null;
                    ChatEntity chatEntity = null;
                    // Only the first row is read and any extra rows are ignored; an empty cursor
                    // leaves chatEntity null, which is what gets returned.
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        long j2 = query.getLong(columnIndexOrThrow2);
                        long j3 = query.getLong(columnIndexOrThrow3);
                        long j4 = query.getLong(columnIndexOrThrow4);
                        // A SQL NULL in userIds or invitedUserIds is passed to the string-list
                        // converter as null instead of being read as a string.
                        List list = listConverter.toList(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                        List list2 = listConverter.toList(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                        String string2 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        // Phone numbers go through the DAO's separate phoneListConverter, not the
                        // string-list converter used for the two id lists.
                        List phoneList = chatDao.phoneListConverter.toList(string2);
                        // publicId stays null when its column is NULL, while the four numeric
                        // columns above are read with getLong and no null check.
                        if (!query.isNull(columnIndexOrThrow8)) {
                            string = query.getString(columnIndexOrThrow8);
                        }
                        chatEntity = new ChatEntity(j, j2, j3, j4, list, list2, phoneList, string);
                    }
                    return chatEntity;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a converter
                    // throws.
                    query.close();
                }
            } default : {
                ChatDao chatDao = this.dao;
                CloseDatabase_Impl closeDatabase_Impl = chatDao.database;
                PermissionStateConverter permissionStateConverter = chatDao.typeConverter;
                ListConverter listConverter = chatDao.stringListConverter;
                Cursor query = c_2.F(closeDatabase_Impl, this.query, false);
                try {
                    int columnIndexOrThrow9 = b_2.Y(query, "id");
                    int columnIndexOrThrow10 = b_2.Y(query, "showId");
                    int columnIndexOrThrow11 = b_2.Y(query, "adminUserId");
                    int columnIndexOrThrow12 = b_2.Y(query, "unreadMessages");
                    int columnIndexOrThrow13 = b_2.Y(query, "userIds");
                    int columnIndexOrThrow14 = b_2.Y(query, "invitedUserIds");
                    int columnIndexOrThrow15 = b_2.Y(query, "invitedPhoneNumbers");
                    int columnIndexOrThrow16 = b_2.Y(query, "publicId");
                    int columnIndexOrThrow17 = b_2.Y(query, "localChatStateId");
                    int columnIndexOrThrow18 = b_2.Y(query, "chatId");
                    int columnIndexOrThrow19 = b_2.Y(query, "notDownloadedChatMessages");
                    int columnIndexOrThrow20 = b_2.Y(query, "unreadChatMessages");
                    int columnIndexOrThrow21 = b_2.Y(query, "unreadInfoMessages");
                    int columnIndexOrThrow22 = b_2.Y(query, "lastOpenedTabIndex");
                    int columnIndexOrThrow23 = b_2.Y(query, "chatPresenceState");
                    ChatWithState chatWithState = null;
                    ChatStateEntity chatStateEntity = null;
                    if (query.moveToFirst()) {
                        long j5 = query.getLong(columnIndexOrThrow9);
                        long j6 = query.getLong(columnIndexOrThrow10);
                        long j7 = query.getLong(columnIndexOrThrow11);
                        long j8 = query.getLong(columnIndexOrThrow12);
                        List list3 = listConverter.toList(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                        List list4 = listConverter.toList(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                        String string3 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                        List phoneList2 = chatDao.phoneListConverter.toList(string3);
                        ChatEntity chatEntity2 = new ChatEntity(j5, j6, j7, j8, list3, list4, phoneList2, query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                        // The state is treated as absent only when all seven state columns are
                        // NULL. If any one of them is set, all seven are read; for example, a row
                        // where only lastOpenedTabIndex is non-NULL still yields a
                        // ChatStateEntity.
                        if (query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                            chatStateEntity = null;
                        } else {
                            long j9 = query.getLong(columnIndexOrThrow17);
                            long j10 = query.getLong(columnIndexOrThrow18);
                            long j11 = query.getLong(columnIndexOrThrow19);
                            long j12 = query.getLong(columnIndexOrThrow20);
                            long j13 = query.getLong(columnIndexOrThrow21);
                            // A NULL tab index reaches toLastOpenedTab as a null Integer instead
                            // of being read as 0.
                            Integer valueOf = query.isNull(columnIndexOrThrow22) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow22));
                            // Calling getClass() throws NullPointerException if the DAO's
                            // converter is null; the conversions themselves are static calls.
                            permissionStateConverter.getClass();
                            LastOpenedTab chatLevel = PermissionStateConverter.toLastOpenedTab(valueOf);
                            String string4 = query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23);
                            permissionStateConverter.getClass();
                            // chatPresenceState holds an enum constant name and is mapped back
                            // with ChatMembership.valueOf, which throws IllegalArgumentException
                            // for a name with no matching constant; NULL maps to null.
                            chatStateEntity = new ChatStateEntity(j9, j10, j11, j12, j13, chatLevel, string4 != null ? ChatMembership.valueOf(string4) : null);
                        }
                        // A ChatWithState is built whenever a row exists, even when its state part
                        // is null.
                        chatWithState = new ChatWithState(chatEntity2, chatStateEntity);
                    }
                    return chatWithState;
                } finally {
                    query.close();
                }
            }
        }
    }

    /**
     * Releases the query when the callable is garbage-collected; both branches do the same, so the
     * release does not depend on kind.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0 : {
                this.query.release();
                return;
            }
            default : {
                this.query.release();
                return;
            }
        }
    }
}
