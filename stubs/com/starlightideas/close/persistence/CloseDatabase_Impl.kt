/*
 * Builds the Close chat SDK's Room database by hand: the companion opens close.db once and shares
 * it, and the Impl class creates, drops and clears the listed tables through Room's open helper
 * and tracks changes to them.
 */
package com.starlightideas.close.persistence

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import u4.TrackerHandle
import u4.q_2

/**
 * Stand-in for the Close chat SDK's Room database (the SDK is not served): a real Room database on the device with
 * the tables the app's chat DAOs (app.chat.message) read and write. [open] builds one, [getInstance] the shared one.
 */
abstract class CloseDatabase : q_2() {
    companion object {
        @JvmStatic
        fun open(context: Context): CloseDatabase_Impl =
            Room.databaseBuilder(context, CloseDatabase::class.java, "close.db").build() as CloseDatabase_Impl

        @Volatile private var instance: CloseDatabase_Impl? = null

        /** The one database the SDK's parts share. */
        @JvmStatic
        fun getInstance(context: Context): CloseDatabase_Impl =
            synchronized(this) { instance ?: open(context.applicationContext).also { instance = it } }
    }
}

/** Room's generated form of [CloseDatabase], written by hand; [e] is its invalidation tracker as the DAOs reach it. */
class CloseDatabase_Impl : CloseDatabase() {
    @JvmField
    val e = TrackerHandle(this)

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                for (sql in CREATE) db.execSQL(sql)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
            }

            // Room's generated code passes onCreate to each callback added on the database
            // builder; this stub does nothing here, and onOpen below also skips those callbacks.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    /**
     * Room's generated clearAllTables first checks that it is not on the main thread, and
     * afterwards checkpoints the WAL and runs VACUUM when no transaction is open; this stub only
     * deletes each table's rows inside one transaction.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            for (table in TABLES) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    private companion object {
        const val IDENTITY_HASH = "d2b6f1e5c8a3f0b4d7e9c2a5f8b1d4e7"
        val TABLES = arrayOf(
            "show", "shop_product", "shop_product_property", "chat_message_x_shop_product", "timetable",
            "timetable_time_slot", "chat_message_x_timetable", "queue_item", "chat", "local_chat_state", "app_user",
            "chat_message", "image_meta", "event_translation", "event_type_translation", "survey", "survey_question",
            "survey_question_option", "survey_answer", "chat_message_group", "purchased_item",
        )
        val CREATE = arrayOf(
            "CREATE TABLE IF NOT EXISTS `show` (`id` INTEGER NOT NULL, `publisherId` INTEGER NOT NULL, `name` TEXT, `eventType` TEXT, `chatNickname` TEXT, `startDateTime` INTEGER, `endDateTime` INTEGER, `displayStartDateTime` INTEGER NOT NULL, `venue` TEXT, `optInText` TEXT, `optOutText` TEXT, `useServerSms` INTEGER NOT NULL, `smsInvitationMessage` TEXT, `chatMessageBackgroundColor` TEXT, `chatMessageTextColor` TEXT, `inviteFriendsEnabled` INTEGER NOT NULL, `publicId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `shop_product` (`uuid` TEXT NOT NULL, `typeCode` INTEGER NOT NULL, `templateCode` INTEGER NOT NULL, `numberOfImages` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `minimumQuantity` INTEGER NOT NULL, `maximumQuantity` INTEGER NOT NULL, `startQuantity` INTEGER NOT NULL, `buyButtonText` TEXT, `currency` TEXT, `price` INTEGER, `tax` INTEGER, `priceInclTax` INTEGER, `paymentOptions` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `shop_product_property` (`uuid` TEXT NOT NULL, `shopProductUuid` TEXT, `groupCode` INTEGER NOT NULL, `groupSortOrder` INTEGER NOT NULL, `groupName` TEXT, `keyCode` INTEGER NOT NULL, `keySortOrder` INTEGER NOT NULL, `keyName` TEXT, `value` TEXT, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `chat_message_x_shop_product` (`chatMessageUuid` TEXT NOT NULL, `shopProductUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `shopProductUuid`))",
            "CREATE TABLE IF NOT EXISTS `timetable` (`uuid` TEXT NOT NULL, `beginTimeColor` TEXT, `endTimeColor` TEXT, `nameColor` TEXT, `backgroundColor` TEXT, `separatorColor` TEXT, `arrowColor` TEXT, `countdownTimeColor` TEXT, `countdownNameColor` TEXT, `displayEndTimes` INTEGER NOT NULL, `displayDates` INTEGER NOT NULL, `hideWidgetAt` INTEGER, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `timetable_time_slot` (`uuid` TEXT NOT NULL, `timetableUuid` TEXT, `beginTime` INTEGER, `endTime` INTEGER, `name` TEXT, `description` TEXT, `countdownTo` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `chat_message_x_timetable` (`chatMessageUuid` TEXT NOT NULL, `timetableUuid` TEXT NOT NULL, PRIMARY KEY(`chatMessageUuid`, `timetableUuid`))",
            "CREATE TABLE IF NOT EXISTS `queue_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `type` TEXT, `executeAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `pickUpToken` TEXT, `status` TEXT NOT NULL, `chatId` INTEGER, `message` TEXT, `userId` INTEGER, `geofenceId` INTEGER, `chatMessageUuid` TEXT)",
            "CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER NOT NULL, `showId` INTEGER NOT NULL, `adminUserId` INTEGER NOT NULL, `unreadMessages` INTEGER NOT NULL, `userIds` TEXT, `invitedUserIds` TEXT, `invitedPhoneNumbers` TEXT, `publicId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `local_chat_state` (`localChatStateId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `notDownloadedChatMessages` INTEGER NOT NULL, `unreadChatMessages` INTEGER NOT NULL, `unreadInfoMessages` INTEGER NOT NULL, `lastOpenedTabIndex` INTEGER, `chatPresenceState` TEXT, PRIMARY KEY(`localChatStateId`))",
            "CREATE TABLE IF NOT EXISTS `app_user` (`internalAppUserId` INTEGER NOT NULL, `userId` INTEGER, `nickname` TEXT, `dateOfBirth` INTEGER, `countryCode` TEXT, `phoneNumberCountryCode` TEXT, `phoneNumber` TEXT, `preferredLanguages` TEXT, `apiToken` TEXT, `publicId` TEXT, `deviceDescription` TEXT, `firebaseToken` TEXT, `askedForCameraPermission` INTEGER, `askedForContactPermission` INTEGER, `askedForLocationPermission` INTEGER, `askedForReadExternalStoragePermission` INTEGER, `canReceivePushNotifications` TEXT NOT NULL, `canUseLocationServicesAlways` TEXT NOT NULL, `canUseLocationServicesWhenInUse` TEXT NOT NULL, `canAccessContacts` TEXT NOT NULL, `canAccessCamera` TEXT NOT NULL, `canAccessMedia` TEXT NOT NULL, `hasLocationServicesEnabled` TEXT NOT NULL, `appVersion` TEXT, `appUserDataChanged` INTEGER NOT NULL, `deviceParametersChanged` INTEGER NOT NULL, PRIMARY KEY(`internalAppUserId`))",
            "CREATE TABLE IF NOT EXISTS `chat_message` (`uuid` TEXT NOT NULL, `chatId` INTEGER NOT NULL, `sticky` INTEGER NOT NULL, `fromUserId` INTEGER NOT NULL, `toUserId` INTEGER NOT NULL, `messageTime` INTEGER NOT NULL, `type` TEXT, `body` TEXT, `buttonText` TEXT, `url` TEXT, `openUrlInApp` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `origin` TEXT, `backgroundColor` TEXT, `textColor` TEXT, `carousel` TEXT, `carouselSortOrder` INTEGER, `title` TEXT, `description` TEXT, `sortOrder` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `localStateFlags` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `image_meta` (`imageKey` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT, `imagePath` TEXT, `updatedAt` INTEGER, PRIMARY KEY(`imageKey`))",
            "CREATE TABLE IF NOT EXISTS `event_translation` (`id` INTEGER NOT NULL, `label` TEXT, `translation` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `event_type_translation` (`id` INTEGER NOT NULL, `eventType` TEXT, `label` TEXT, `translation` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `survey` (`id` INTEGER NOT NULL, `chatMessageUuid` TEXT, `showId` INTEGER NOT NULL, `hasHeaderImage` INTEGER NOT NULL, `name` TEXT, `body` TEXT, `sendButtonText` TEXT, `cancelButtonText` TEXT, `editButtonText` TEXT, `recoverButtonText` TEXT, `thankYouMessage` TEXT, `showSubmitButton` INTEGER NOT NULL, `canEdit` INTEGER NOT NULL, `status` TEXT NOT NULL, `saveDate` INTEGER, `sendDate` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `survey_question` (`id` INTEGER NOT NULL, `surveyId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `questionType` TEXT, `minimumValue` INTEGER NOT NULL, `maximumValue` INTEGER NOT NULL, `maximumLength` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `survey_question_option` (`uuid` TEXT NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `value` TEXT, `name` TEXT, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`uuid`))",
            "CREATE TABLE IF NOT EXISTS `survey_answer` (`id` INTEGER NOT NULL, `surveyQuestionId` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `valueInt` INTEGER, `valueString` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `chat_message_group` (`chatMessageUuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT, PRIMARY KEY(`chatMessageUuid`))",
            "CREATE TABLE IF NOT EXISTS `purchased_item` (`uuid` TEXT NOT NULL, `purchasedItemCollectionUuid` TEXT, PRIMARY KEY(`uuid`))",
        )
    }
}
