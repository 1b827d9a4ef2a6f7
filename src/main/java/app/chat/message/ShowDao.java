/*
 * Reads, observes, inserts and updates ShowEntity rows of the show table. getShowById maps the
 * first row of a lookup by id onto a ShowEntity. Nullable text columns become null strings,
 * nullable integer date columns become Date values through DateConverter, and integer flag columns
 * become booleans. observeShow builds the same query but hands it to a DatabaseCallable instead of
 * reading it. insertShow and updateShow each run one adapter call inside try, with a database call
 * after it and another in finally.
 */
package app.chat.message;

import android.database.Cursor;
import app.data.local.DatabaseCallable;
import app.data.local.EntityDeletionAdapter;
import app.data.local.EntityInsertAdapter;
import com.starlightideas.close.persistence.CloseDatabase_Impl;
import converters.DateConverter;
import entities.ShowEntity;
import java.util.Date;

public final class ShowDao {
    public final DateConverter dateConverter;
    public final CloseDatabase_Impl database;
    public final EntityInsertAdapter __insertionAdapterOfShowEntity;
    public final EntityDeletionAdapter __deletionAdapterOfShowEntity;
    public final EntityDeletionAdapter __updateAdapterOfShowEntity;

    /**
     * The insertion adapter and __updateAdapterOfShowEntity both receive this DAO and the
     * database, while __deletionAdapterOfShowEntity is built from the database alone. The two
     * EntityDeletionAdapter fields therefore come from different constructors.
     */
    public ShowDao(final CloseDatabase_Impl database) {
        super();
        this.dateConverter = new DateConverter();
        this.database = database;
        this.__insertionAdapterOfShowEntity = new EntityInsertAdapter(this, database, 9);
        this.__deletionAdapterOfShowEntity = new EntityDeletionAdapter(database, 16);
        this.__updateAdapterOfShowEntity = new EntityDeletionAdapter(this, database, 18);
    }

    /**
     * Returns null when no row matches, because showEntity is only assigned after moveToFirst
     * succeeds. Only the first row is ever read.
     */
    public final ShowEntity getShowById(long id) {
        u4.r_2 query = u4.c_2.a(1, "SELECT * FROM show where id = ?");
        query.z(1, id);
        u4.q_2 db = this.database;
        db.b();
        Cursor rawQuery = androidx.camera.core.c_2.F(db, query, false);
        try {
            ShowEntity showEntity = null;
            int idIndex = android.support.v4.media.session.b_2.Y(rawQuery, "id");
            int publisherIdIndex = android.support.v4.media.session.b_2.Y(rawQuery, "publisherId");
            int nameIndex = android.support.v4.media.session.b_2.Y(rawQuery, "name");
            int eventTypeIndex = android.support.v4.media.session.b_2.Y(rawQuery, "eventType");
            int chatNicknameIndex = android.support.v4.media.session.b_2.Y(rawQuery, "chatNickname");
            int startDateTimeIndex = android.support.v4.media.session.b_2.Y(rawQuery, "startDateTime");
            int endDateTimeIndex = android.support.v4.media.session.b_2.Y(rawQuery, "endDateTime");
            int displayStartDateTimeIndex = android.support.v4.media.session.b_2.Y(rawQuery, "displayStartDateTime");
            int venueIndex = android.support.v4.media.session.b_2.Y(rawQuery, "venue");
            int optInTextIndex = android.support.v4.media.session.b_2.Y(rawQuery, "optInText");
            int optOutTextIndex = android.support.v4.media.session.b_2.Y(rawQuery, "optOutText");
            int useServerSmsIndex = android.support.v4.media.session.b_2.Y(rawQuery, "useServerSms");
            int smsInvitationMessageIndex = android.support.v4.media.session.b_2.Y(rawQuery, "smsInvitationMessage");
            int chatMessageBackgroundColorIndex = android.support.v4.media.session.b_2.Y(rawQuery, "chatMessageBackgroundColor");
            int chatMessageTextColorIndex = android.support.v4.media.session.b_2.Y(rawQuery, "chatMessageTextColor");
            int inviteFriendsEnabledIndex = android.support.v4.media.session.b_2.Y(rawQuery, "inviteFriendsEnabled");
            int publicIdIndex = android.support.v4.media.session.b_2.Y(rawQuery, "publicId");
            if(rawQuery.moveToFirst()) {
                long showId = rawQuery.getLong(idIndex);
                long publisherId = rawQuery.getLong(publisherIdIndex);
                String name = rawQuery.isNull(nameIndex) ? null : rawQuery.getString(nameIndex);
                String eventType = rawQuery.isNull(eventTypeIndex) ? null : rawQuery.getString(eventTypeIndex);
                String chatNickname = rawQuery.isNull(chatNicknameIndex) ? null : rawQuery.getString(chatNicknameIndex);
                // Dates are boxed so that a NULL column reaches DateConverter.toDate as null.
                // toDate is called statically, so the dateConverter field plays no part in this
                // mapping.
                Long startTimestamp = rawQuery.isNull(startDateTimeIndex) ? null : Long.valueOf(rawQuery.getLong(startDateTimeIndex));
                Date startDateTime = DateConverter.toDate(startTimestamp);
                Date endDateTime = DateConverter.toDate((rawQuery.isNull(endDateTimeIndex) ? null : Long.valueOf(rawQuery.getLong(endDateTimeIndex))));
                // Flag columns are read with getInt and no isNull check. useServerSms starts true
                // and is cleared only when the stored value is exactly 0. That matches the != 0
                // tests used for displayStartDateTime and inviteFriendsEnabled: a stored 1 or 2
                // gives true, and a stored 0 gives false.
                boolean useServerSms = true;
                boolean displayStartDateTime = rawQuery.getInt(displayStartDateTimeIndex) != 0;
                String venue = rawQuery.isNull(venueIndex) ? null : rawQuery.getString(venueIndex);
                String optInText = rawQuery.isNull(optInTextIndex) ? null : rawQuery.getString(optInTextIndex);
                String optOutText = rawQuery.isNull(optOutTextIndex) ? null : rawQuery.getString(optOutTextIndex);
                if(rawQuery.getInt(useServerSmsIndex) == 0) {
                    useServerSms = false;
                }
                String smsInvitationMessage = rawQuery.isNull(smsInvitationMessageIndex) ? null : rawQuery.getString(smsInvitationMessageIndex);
                String chatMessageBackgroundColor = rawQuery.isNull(chatMessageBackgroundColorIndex) ? null : rawQuery.getString(chatMessageBackgroundColorIndex);
                String chatMessageTextColor = rawQuery.isNull(chatMessageTextColorIndex) ? null : rawQuery.getString(chatMessageTextColorIndex);
                boolean inviteFriendsEnabled = rawQuery.getInt(inviteFriendsEnabledIndex) != 0;
                // publicId is read inline as the last constructor argument, with the same null
                // handling as the other text columns.
                showEntity = new ShowEntity(showId, publisherId, name, eventType, chatNickname, startDateTime, endDateTime, displayStartDateTime, venue, optInText, optOutText, useServerSms, smsInvitationMessage, chatMessageBackgroundColor, chatMessageTextColor, inviteFriendsEnabled, (rawQuery.isNull(publicIdIndex) ? null : rawQuery.getString(publicIdIndex)));
            }
            return showEntity;
        }
        finally {
            // The cursor close and the query call run on every path, including when a converter or
            // the constructor throws during mapping.
            rawQuery.close();
            query.h();
        }
    }

    /**
     * The query is neither read nor released here. It goes into a DatabaseCallable along with this
     * DAO, and that callable is passed to the database with the table name show and the flag
     * false.
     */
    public final u4.t_2 observeShow(long id) {
        u4.r_2 query = u4.c_2.a(1, "SELECT * FROM show where id = ?");
        query.z(1, id);
        return this.database.e.b(new String[]{"show"}, false, new DatabaseCallable(26, this, query, false));
    }

    /**
     * The adapter call sits inside try, so the database call after it runs only when the insert
     * returns normally. The finally call runs on every path.
     */
    public final void insertShow(ShowEntity data) {
        u4.q_2 db = this.database;
        db.b();
        db.c();
        try {
            this.__insertionAdapterOfShowEntity.p(data);
            db.p();
        }
        finally {
            db.l();
        }
    }

    /**
     * Same structure as insertShow, except that the entity goes through the n method of
     * __updateAdapterOfShowEntity rather than through the insertion adapter.
     */
    public final void updateShow(ShowEntity data) {
        u4.q_2 db = this.database;
        db.b();
        db.c();
        try {
            this.__updateAdapterOfShowEntity.n(data);
            db.p();
        }
        finally {
            db.l();
        }
    }
}
