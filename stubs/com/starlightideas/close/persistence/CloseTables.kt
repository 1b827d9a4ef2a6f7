/*
 * Describes each table as a name, its ordered columns, its key columns and a function that casts
 * an entity and lists its values in that same order, with lists turned to JSON text and enums to a
 * name or index. The SQL builders join these names into statements with one ? per column or key.
 * bindRow binds all values from position 1, bindKey binds only the key values, found by each key's
 * index among the columns, and bindUpdate puts the keys after the columns, so chat_message's 23
 * columns put its uuid at position 24. Nulls go to bindNull, doubles to bindDouble, booleans,
 * ints, longs and dates to z as longs, and the rest to m as text.
 */
package com.starlightideas.close.persistence

import A4.l_2
import chatentity.ChatMessageShopProduct
import chatentity.ChatMessageTimetable
import converter.ListConverter
import entities.ShowEntity
import entity.ShopProduct
import entity.ShopProductProperty
import app.data.local.TimeSlotEntity
import app.data.local.Timetable
import app.chat.entity.EventTranslation
import app.chat.entity.EventTypeTranslation
import app.chat.entity.ImageMeta
import app.data.converter.Converters
import app.data.model.AppUser
import app.data.model.QueueItem
import entities.ChatEntity
import entities.ChatStateEntity
import entity.ChatMessage
import entity.ChatMessageEntity
import entity.SurveyQuestionEntity
import entity.SurveyQuestionOptionEntity
import model.SurveyAnswer
import java.util.Date

/**
 * Stand-in for the Close chat SDK's table layout (the SDK is not served): each table's columns in order, its key, and
 * the values of an entity in that order, for the generated adapters' statements.
 */
object CloseTables {
    class Table(val name: String, val columns: List<String>, val keys: List<String>, val values: (Any) -> List<Any?>)

    private val listConverter = ListConverter(1)

    val show = Table("show", listOf("id", "publisherId", "name", "eventType", "chatNickname", "startDateTime", "endDateTime",
        "displayStartDateTime", "venue", "optInText", "optOutText", "useServerSms", "smsInvitationMessage",
        "chatMessageBackgroundColor", "chatMessageTextColor", "inviteFriendsEnabled", "publicId"), listOf("id")) {
        with(it as ShowEntity) {
            listOf(id, publisherId, name, eventType, chatNickname, startDateTime, endDateTime, displayStartDateTime, venue,
                optInText, optOutText, useServerSms, smsInvitationMessage, chatMessageBackgroundColor, chatMessageTextColor,
                inviteFriendsEnabled, publicId)
        }
    }

    val shopProduct = Table("shop_product", listOf("uuid", "typeCode", "templateCode", "numberOfImages", "name", "description",
        "minimumQuantity", "maximumQuantity", "startQuantity", "buyButtonText", "currency", "price", "tax", "priceInclTax",
        "paymentOptions"), listOf("uuid")) {
        with(it as ShopProduct) {
            listOf(uuid, typeCode, templateCode, numberOfImages, name, description, minimumQuantity, maximumQuantity,
                startQuantity, buyButtonText, currency, price, tax, priceInclTax, listConverter.toJson(paymentOptions))
        }
    }

    val shopProductProperty = Table("shop_product_property", listOf("uuid", "shopProductUuid", "groupCode", "groupSortOrder",
        "groupName", "keyCode", "keySortOrder", "keyName", "value"), listOf("uuid")) {
        with(it as ShopProductProperty) {
            listOf(uuid, shopProductUuid, groupCode, groupSortOrder, groupName, keyCode, keySortOrder, keyName, value)
        }
    }

    val messageShopProduct = Table("chat_message_x_shop_product", listOf("chatMessageUuid", "shopProductUuid"),
        listOf("chatMessageUuid", "shopProductUuid")) { with(it as ChatMessageShopProduct) { listOf(chatMessageUuid, shopProductUuid) } }

    val timetable = Table("timetable", listOf("uuid", "beginTimeColor", "endTimeColor", "nameColor", "backgroundColor",
        "separatorColor", "arrowColor", "countdownTimeColor", "countdownNameColor", "displayEndTimes", "displayDates",
        "hideWidgetAt"), listOf("uuid")) {
        with(it as Timetable) {
            listOf(uuid, beginTimeColor, endTimeColor, nameColor, backgroundColor, separatorColor, arrowColor, countdownTimeColor,
                countdownNameColor, displayEndTimes, displayDates, hideWidgetAt)
        }
    }

    val timeSlot = Table("timetable_time_slot", listOf("uuid", "timetableUuid", "beginTime", "endTime", "name", "description",
        "countdownTo", "sortOrder"), listOf("uuid")) {
        with(it as TimeSlotEntity) { listOf(uuid, timetableUuid, beginTime, endTime, name, description, countdownTo, sortOrder) }
    }

    val messageTimetable = Table("chat_message_x_timetable", listOf("chatMessageUuid", "timetableUuid"),
        listOf("chatMessageUuid", "timetableUuid")) { with(it as ChatMessageTimetable) { listOf(chatMessageUuid, timetableUuid) } }

    val queueItem = Table("queue_item", listOf("uuid", "type", "executeAt", "createdAt", "pickUpToken", "status", "chatId",
        "message", "userId", "geofenceId", "chatMessageUuid"), listOf("uuid")) {
        with(it as QueueItem) {
            listOf(uuid, type?.name, executeAt, createdAt, pickUpToken, status.name, chatId, message, userId, geofenceId, chatMessageUuid)
        }
    }

    val chat = Table("chat", listOf("id", "showId", "adminUserId", "unreadMessages", "userIds", "invitedUserIds",
        "invitedPhoneNumbers", "publicId"), listOf("id")) {
        with(it as ChatEntity) {
            listOf(id, showId, adminUserId, unreadMessages, listConverter.toJson(userIds), listConverter.toJson(invitedUserIds),
                listConverter.toJson(invitedPhoneNumbers), publicId)
        }
    }

    val chatState = Table("local_chat_state", listOf("localChatStateId", "chatId", "notDownloadedChatMessages",
        "unreadChatMessages", "unreadInfoMessages", "lastOpenedTabIndex", "chatPresenceState"), listOf("localChatStateId")) {
        with(it as ChatStateEntity) {
            listOf(localChatStateId, chatId, notDownloadedChatMessages, unreadChatMessages, unreadInfoMessages,
                lastOpenedTabIndex?.ordinal, chatPresenceState)
        }
    }

    val appUser = Table("app_user", listOf("internalAppUserId", "userId", "nickname", "dateOfBirth", "countryCode",
        "phoneNumberCountryCode", "phoneNumber", "preferredLanguages", "apiToken", "publicId", "deviceDescription",
        "firebaseToken", "askedForCameraPermission", "askedForContactPermission", "askedForLocationPermission",
        "askedForReadExternalStoragePermission", "canReceivePushNotifications", "canUseLocationServicesAlways",
        "canUseLocationServicesWhenInUse", "canAccessContacts", "canAccessCamera", "canAccessMedia",
        "hasLocationServicesEnabled", "appVersion", "appUserDataChanged", "deviceParametersChanged"), listOf("internalAppUserId")) {
        with(it as AppUser) {
            listOf(internalAppUserId.toLong(), userId, nickname, dateOfBirth, countryCode, phoneNumberCountryCode, phoneNumber,
                listConverter.toJson(preferredLanguages), apiToken, publicId, deviceDescription, firebaseToken,
                askedForCameraPermission, askedForContactPermission, askedForLocationPermission,
                askedForReadExternalStoragePermission, canReceivePushNotifications, canUseLocationServicesAlways,
                canUseLocationServicesWhenInUse, canAccessContacts, canAccessCamera, canAccessMedia, hasLocationServicesEnabled,
                appVersion, appUserDataChanged, deviceParametersChanged)
        }
    }

    val chatMessage = Table("chat_message", listOf("uuid", "chatId", "sticky", "fromUserId", "toUserId", "messageTime", "type",
        "body", "buttonText", "url", "openUrlInApp", "width", "height", "origin", "backgroundColor", "textColor", "carousel",
        "carouselSortOrder", "title", "description", "sortOrder", "updatedAt", "localStateFlags"), listOf("uuid")) {
        with(it as ChatMessageEntity) {
            listOf(uuid, chatId, sticky, fromUserId, toUserId, messageTime, type, body, buttonText, url, openUrlInApp, width,
                height, origin, backgroundColor, textColor, carousel, carouselSortOrder, title, description, sortOrder,
                updatedAt, localStateFlags)
        }
    }

    val imageMeta = Table("image_meta", listOf("imageKey", "width", "height", "format", "imagePath", "updatedAt"),
        listOf("imageKey")) {
        with(it as ImageMeta) { listOf(Converters.keyToString(imageKey), width, height, format, imagePath, updatedAt) }
    }

    val eventTranslation = Table("event_translation", listOf("id", "label", "translation"), listOf("id")) {
        with(it as EventTranslation) { listOf(id, label, translation) }
    }

    val eventTypeTranslation = Table("event_type_translation", listOf("id", "eventType", "label", "translation"), listOf("id")) {
        with(it as EventTypeTranslation) { listOf(id, eventType, label, translation) }
    }

    val survey = Table("survey", listOf("id", "chatMessageUuid", "showId", "hasHeaderImage", "name", "body", "sendButtonText",
        "cancelButtonText", "editButtonText", "recoverButtonText", "thankYouMessage", "showSubmitButton", "canEdit", "status",
        "saveDate", "sendDate"), listOf("id")) {
        with(it as ChatMessage) {
            listOf(id, chatMessageUuid, showId, hasHeaderImage, name, body, sendButtonText, cancelButtonText, editButtonText,
                recoverButtonText, thankYouMessage, showSubmitButton, canEdit, status, saveDate, sendDate)
        }
    }

    val surveyQuestion = Table("survey_question", listOf("id", "surveyId", "name", "description", "questionType",
        "minimumValue", "maximumValue", "maximumLength", "valueInt", "valueString"), listOf("id")) {
        with(it as SurveyQuestionEntity) {
            listOf(id, surveyId, name, description, questionType, minimumValue, maximumValue, maximumLength, valueInt, valueString)
        }
    }

    val surveyQuestionOption = Table("survey_question_option", listOf("uuid", "surveyQuestionId", "value", "name", "sortOrder"),
        listOf("uuid")) {
        with(it as SurveyQuestionOptionEntity) { listOf(uuid, surveyQuestionId, value, name, sortOrder) }
    }

    val surveyAnswer = Table("survey_answer", listOf("id", "surveyQuestionId", "chatId", "valueInt", "valueString"), listOf("id")) {
        with(it as SurveyAnswer) { listOf(id, surveyQuestionId, chatId, valueInt, valueString) }
    }

    fun insertSql(table: Table) = "INSERT OR REPLACE INTO `${table.name}` (${table.columns.joinToString(",") { "`$it`" }}) " +
        "VALUES (${table.columns.joinToString(",") { "?" }})"

    fun deleteSql(table: Table) = "DELETE FROM `${table.name}` WHERE ${table.keys.joinToString(" AND ") { "`$it` = ?" }}"

    fun updateSql(table: Table) = "UPDATE OR ABORT `${table.name}` SET ${table.columns.joinToString(",") { "`$it` = ?" }} " +
        "WHERE ${table.keys.joinToString(" AND ") { "`$it` = ?" }}"

    /** Binds the entity's column values from position 1. */
    fun bindRow(stmt: l_2, table: Table, entity: Any) = bindAll(stmt, 1, table.values(entity))

    /** Binds the entity's key values from position 1 (a delete). */
    fun bindKey(stmt: l_2, table: Table, entity: Any) = bindAll(stmt, 1, keyValues(table, entity))

    /** Binds the column values, then the key values (an update). */
    fun bindUpdate(stmt: l_2, table: Table, entity: Any) {
        bindRow(stmt, table, entity)
        bindAll(stmt, table.columns.size + 1, keyValues(table, entity))
    }

    private fun keyValues(table: Table, entity: Any): List<Any?> {
        val values = table.values(entity)
        return table.keys.map { values[table.columns.indexOf(it)] }
    }

    private fun bindAll(stmt: l_2, first: Int, values: List<Any?>) {
        values.forEachIndexed { i, value ->
            val index = first + i
            when (value) {
                null -> stmt.bindNull(index)
                is Boolean -> stmt.z(index, if (value) 1L else 0L)
                is Int -> stmt.z(index, value.toLong())
                is Long -> stmt.z(index, value)
                is Double -> stmt.bindDouble(index, value)
                is Date -> stmt.z(index, value.time)
                else -> stmt.m(index, value.toString())
            }
        }
    }
}
