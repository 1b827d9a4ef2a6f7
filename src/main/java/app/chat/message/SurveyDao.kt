/*
 * Reads and writes surveys kept as a `survey` row plus `survey_question` and
 * `survey_question_option` rows, and maps them to ChatMessageWithAnswers, SurveyAnswerWrapper and
 * SurveyQuestionOptionEntity objects. Reads work in layers. Survey rows put their ids as keys of a
 * LongMap, fetchSurveyQuestions fills one list per survey, and it in turn calls
 * fetchSurveyQuestionOptions to fill one list per question before any object is built. Writes go
 * through adapter fields created with the DAO on the shared database. insertSurveyFull adds
 * everything, and updateSurveyFull compares stored rows with the incoming ones to update, insert
 * or delete. upsertSurveyFull runs updateSurveyFull inside one outer transaction.
 */
package app.chat.message

import app.data.local.InsertionAdapter
import collection.LongMap
import com.starlightideas.close.persistence.CloseDatabase_Impl
import converters.DateConverter
import entity.ChatMessage
import entity.SurveyQuestionEntity
import entity.SurveyQuestionOptionEntity
import model.ChatMessageStatus
import relation.ChatMessageWithAnswers
import relation.SurveyAnswerWrapper
import sqlite.QueryPool
import sqlite.TrackingLiveData

/**
 * Each write runs its adapter call between beginTransaction and endTransaction and marks success
 * only after the call returns, so an exception from an adapter skips setTransactionSuccessful and
 * that change is not committed.
 */
class SurveyDao(val database: CloseDatabase_Impl) {
    /**
     * The first three insert adapters write the survey row (insertSurveyFull), a question row
     * (insertSurveyQuestion) and an option row (insertSurveyQuestionOption).
     */
    val surveyInsertAdapter = InsertionAdapter(this, database, 18)
    val questionInsertAdapter = InsertionAdapter(database, 20)
    val optionInsertAdapter = InsertionAdapter(database, 21)
    val extraInsertAdapter = InsertionAdapter(database, 22)
    val extraDeletionAdapter = DeletionOrUpdateAdapter(database, 9)
    /**
     * Used by deleteSurveyQuestion; the option deletion adapter below is used by updateSurveyFull
     * for options that are no longer sent.
     */
    val questionDeletionAdapter = DeletionOrUpdateAdapter(database, 10)
    val optionDeletionAdapter = DeletionOrUpdateAdapter(database, 12)

    init {
        DeletionOrUpdateAdapter(database, 15)
    }

    /**
     * Update adapters used by updateSurveyFull for the survey row, for questions whose id is
     * already stored and for options whose uuid is already stored.
     */
    val surveyUpdateAdapter = DeletionOrUpdateAdapter(this, database, 17)
    val questionUpdateAdapter = DeletionOrUpdateAdapter(database, 23)
    val optionUpdateAdapter = DeletionOrUpdateAdapter(database, 26)

    init {
        DeletionOrUpdateAdapter(database, 0)
    }

    val sharedStatement = SharedStatement(database, 5)

    /**
     * Returns the survey row whose chatMessageUuid matches, with its questions and their options,
     * or null when no row matches. A null argument is bound as SQL NULL, and because `= NULL` is
     * never true in SQL, a null uuid always finds no row and returns null.
     */
    fun getSurveyByChatMessageUuid(chatMessageUuid: String?): ChatMessageWithAnswers? {
        val query = QueryPool.acquire(1, "SELECT * FROM survey WHERE chatMessageUuid = ?")
        if (chatMessageUuid == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, chatMessageUuid)
        }
        // The survey query and the question and option queries inside fetchSurveyQuestions all run
        // in this one transaction, so they read the same state.
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            val cursor = androidx.camera.core.c_2.F(database, query, true)
            try {
                // Positions are found by column name because `SELECT *` leaves the column order to
                // the table definition.
                val chatMessageUuidIndex = android.support.v4.media.session.b_2.Y(cursor, "chatMessageUuid")
                val idIndex = android.support.v4.media.session.b_2.Y(cursor, "id")
                val showIdIndex = android.support.v4.media.session.b_2.Y(cursor, "showId")
                val hasHeaderImageIndex = android.support.v4.media.session.b_2.Y(cursor, "hasHeaderImage")
                val nameIndex = android.support.v4.media.session.b_2.Y(cursor, "name")
                val bodyIndex = android.support.v4.media.session.b_2.Y(cursor, "body")
                val sendButtonTextIndex = android.support.v4.media.session.b_2.Y(cursor, "sendButtonText")
                val cancelButtonTextIndex = android.support.v4.media.session.b_2.Y(cursor, "cancelButtonText")
                val editButtonTextIndex = android.support.v4.media.session.b_2.Y(cursor, "editButtonText")
                val recoverButtonTextIndex = android.support.v4.media.session.b_2.Y(cursor, "recoverButtonText")
                val thankYouMessageIndex = android.support.v4.media.session.b_2.Y(cursor, "thankYouMessage")
                val showSubmitButtonIndex = android.support.v4.media.session.b_2.Y(cursor, "showSubmitButton")
                val canEditIndex = android.support.v4.media.session.b_2.Y(cursor, "canEdit")
                val statusIndex = android.support.v4.media.session.b_2.Y(cursor, "status")
                val saveDateIndex = android.support.v4.media.session.b_2.Y(cursor, "saveDate")
                val sendDateIndex = android.support.v4.media.session.b_2.Y(cursor, "sendDate")
                // First pass: every matched survey id gets an empty list, so the lookup further
                // down always finds a list, even for a survey with no questions.
                val questionsBySurvey = LongMap<ArrayList<SurveyAnswerWrapper>>()
                while (cursor.moveToNext()) {
                    val surveyId = cursor.getLong(idIndex)
                    if (!questionsBySurvey.containsKey(surveyId)) {
                        questionsBySurvey.put(surveyId, ArrayList())
                    }
                }
                // Rewinds to before the first row so the cursor can be read again once the
                // question lists are filled.
                cursor.moveToPosition(-1)
                fetchSurveyQuestions(questionsBySurvey)
                val result: ChatMessageWithAnswers?
                if (cursor.moveToFirst()) {
                    val uuid = if (cursor.isNull(chatMessageUuidIndex)) null else cursor.getString(chatMessageUuidIndex)
                    val id = cursor.getLong(idIndex)
                    val showId = cursor.getLong(showIdIndex)
                    // Flag columns are integers, and any non-zero value counts as true, so both 1
                    // and 2 give true.
                    val hasHeaderImage = cursor.getInt(hasHeaderImageIndex) != 0
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val body = if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                    val sendButtonText = if (cursor.isNull(sendButtonTextIndex)) null else cursor.getString(sendButtonTextIndex)
                    val cancelButtonText = if (cursor.isNull(cancelButtonTextIndex)) null else cursor.getString(cancelButtonTextIndex)
                    val editButtonText = if (cursor.isNull(editButtonTextIndex)) null else cursor.getString(editButtonTextIndex)
                    val recoverButtonText = if (cursor.isNull(recoverButtonTextIndex)) null else cursor.getString(recoverButtonTextIndex)
                    val thankYouMessage = if (cursor.isNull(thankYouMessageIndex)) null else cursor.getString(thankYouMessageIndex)
                    val showSubmitButton = cursor.getInt(showSubmitButtonIndex) != 0
                    val canEdit = cursor.getInt(canEditIndex) != 0
                    val chatMessage = ChatMessage(
                        uuid,
                        id,
                        showId,
                        hasHeaderImage,
                        name,
                        body,
                        sendButtonText,
                        cancelButtonText,
                        editButtonText,
                        recoverButtonText,
                        thankYouMessage,
                        showSubmitButton,
                        canEdit,
                    )
                    val statusName = if (cursor.isNull(statusIndex)) null else cursor.getString(statusIndex)
                    // The status column holds an enum constant's name. valueOf maps it back and
                    // throws IllegalArgumentException for a name that matches no constant.
                    val status = if (statusName != null) ChatMessageStatus.valueOf(statusName) else null
                    chatMessage.status = status!!
                    // Dates are stored as long values, and a NULL column is passed to the
                    // converter as null.
                    chatMessage.saveDate = DateConverter.fromTimestamp(
                        if (cursor.isNull(saveDateIndex)) null else cursor.getLong(saveDateIndex)
                    )
                    chatMessage.sendDate = DateConverter.fromTimestamp(
                        if (cursor.isNull(sendDateIndex)) null else cursor.getLong(sendDateIndex)
                    )
                    val questions = questionsBySurvey.get(cursor.getLong(idIndex))
                    result = ChatMessageWithAnswers()
                    result.chatMessage = chatMessage
                    result.answers = questions!!
                } else {
                    result = null
                }
                // Success is marked only after the result is fully built. If mapping throws, the
                // finally blocks close the cursor, release the query and end the transaction
                // without committing.
                database.setTransactionSuccessful()
                return result
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Builds an observable list of surveys for the given uuids; the query itself runs later inside
     * CursorQueryTask. One argument is bound per uuid, in list order from position 1, so ["a",
     * null, "c"] binds a, NULL and c to positions 1, 2 and 3, and the NULL matches no row.
     */
    fun getSurveysByChatMessageUuids(chatMessageUuids: List<String?>): TrackingLiveData<List<ChatMessageWithAnswers>> {
        val builder = StringBuilder()
        builder.append("SELECT * FROM survey WHERE chatMessageUuid in (")
        val size = chatMessageUuids.size
        com.bumptech.glide.c_2.f(size, builder)
        val sql = builder.append(")").toString()
        val query = QueryPool.acquire(size, sql)
        var argIndex = 1
        for (uuid in chatMessageUuids) {
            if (uuid == null) {
                query.bindNull(argIndex)
            } else {
                query.bindString(argIndex, uuid)
            }
            argIndex++
        }
        // The three table names are the ones the invalidation tracker watches, so a change to a
        // question or option also refreshes the survey list, not only a change to `survey`.
        return database.invalidationTracker.createLiveData(
            arrayOf("survey_question_option", "survey_question", "survey"),
            true,
            CursorQueryTask(this, query, 0) as java.util.concurrent.Callable<List<ChatMessageWithAnswers>?>,
        )
    }

    /**
     * Deletes one question row in its own transaction; only the question entity is passed to the
     * adapter.
     */
    fun deleteSurveyQuestion(surveyQuestion: SurveyQuestionEntity) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            questionDeletionAdapter.handle(surveyQuestion)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The map is both input and output. Its keys are survey ids that select rows, and its lists
     * receive each survey's questions with their options. An empty map returns before any query is
     * built.
     */
    fun fetchSurveyQuestions(questionsBySurvey: LongMap<ArrayList<SurveyAnswerWrapper>>) {
        if (questionsBySurvey.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (questionsBySurvey.size() > 999) {
            androidx.camera.core.impl.utils.executor.g_2.H(questionsBySurvey) { fetchSurveyQuestions(it) }
            return
        }
        val builder = StringBuilder()
        // Columns are listed explicitly, so the reads below use fixed positions: 0 id, 1 surveyId,
        // 2 name, 3 description, 4 questionType, 5 minimumValue, 6 maximumValue, 7 maximumLength,
        // 8 valueInt, 9 valueString.
        builder.append("SELECT `id`,`surveyId`,`name`,`description`,`questionType`,`minimumValue`,`maximumValue`,`maximumLength`,`valueInt`,`valueString` FROM `survey_question` WHERE `surveyId` IN (")
        val count = questionsBySurvey.size()
        com.bumptech.glide.c_2.f(count, builder)
        val sql = builder.append(")").toString()
        val query = QueryPool.acquire(count, sql)
        var argIndex = 1
        // Keys are bound in the map's index order: a map with keys 4 and 9 at indexes 0 and 1
        // binds 4 to position 1 and 9 to position 2.
        for (index in 0 until questionsBySurvey.size()) {
            query.bindLong(argIndex, questionsBySurvey.keyAt(index))
            argIndex++
        }
        val cursor = androidx.camera.core.c_2.F(database, query, true)
        try {
            val surveyIdIndex = android.support.v4.media.session.b_2.X(cursor, "surveyId")
            // When the lookup gives -1 the method returns early and leaves every list unchanged;
            // the finally block still closes the cursor.
            if (surveyIdIndex == -1) {
                return
            }
            // Same two-pass pattern as the survey read. Every question id gets an empty list
            // first, the options are fetched into those lists, and the cursor is rewound for the
            // second pass.
            val optionsByQuestion = LongMap<ArrayList<SurveyQuestionOptionEntity>>()
            while (cursor.moveToNext()) {
                val questionId = cursor.getLong(0)
                if (!optionsByQuestion.containsKey(questionId)) {
                    optionsByQuestion.put(questionId, ArrayList())
                }
            }
            cursor.moveToPosition(-1)
            fetchSurveyQuestionOptions(optionsByQuestion)
            while (cursor.moveToNext()) {
                // Rows whose surveyId is not a key are skipped. The IN filter already limits rows
                // to the keys, so every row finds its list.
                val questions = questionsBySurvey.get(cursor.getLong(surveyIdIndex))
                if (questions != null) {
                    val id = cursor.getLong(0)
                    val surveyId = cursor.getLong(1)
                    val name = if (cursor.isNull(2)) null else cursor.getString(2)
                    val description = if (cursor.isNull(3)) null else cursor.getString(3)
                    val questionType = if (cursor.isNull(4)) null else cursor.getString(4)
                    val minimumValue = cursor.getInt(5)
                    val maximumValue = cursor.getInt(6)
                    val maximumLength = cursor.getInt(7)
                    val valueInt = if (cursor.isNull(8)) null else cursor.getInt(8)
                    val valueString = if (cursor.isNull(9)) null else cursor.getString(9)
                    val question = SurveyQuestionEntity(
                        id,
                        surveyId,
                        name,
                        description,
                        questionType,
                        minimumValue,
                        maximumValue,
                        maximumLength,
                        valueInt,
                        valueString,
                    )
                    // The first pass put a list under every question id, so this lookup finds one,
                    // and it is empty when the question has no options.
                    val options = optionsByQuestion.get(cursor.getLong(0))
                    val wrapper = SurveyAnswerWrapper()
                    wrapper.surveyQuestion = question
                    wrapper.options = options!!
                    questions.add(wrapper)
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Inserts the survey row, then each question followed by its own options, in list order. Each
     * insert commits in its own transaction, so if a later insert throws, rows written before it
     * stay unless the caller holds an outer transaction.
     */
    fun insertSurveyFull(surveyFull: ChatMessageWithAnswers) {
        val chatMessage = surveyFull.chatMessage
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            surveyInsertAdapter.insert(chatMessage)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        for (answer in surveyFull.answers) {
            insertSurveyQuestion(answer.surveyQuestion)
            for (option in answer.options) {
                insertSurveyQuestionOption(option)
            }
        }
    }

    /**
     * Writes one question row through questionInsertAdapter in its own transaction. Also used by
     * updateSurveyFull for questions whose id is not stored yet.
     */
    fun insertSurveyQuestion(surveyQuestion: SurveyQuestionEntity) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            questionInsertAdapter.insert(surveyQuestion)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Writes one option row in its own transaction. It is used by insertSurveyFull and by
     * updateSurveyFull for options whose uuid is not stored yet.
     */
    fun insertSurveyQuestionOption(option: SurveyQuestionOptionEntity) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            optionInsertAdapter.insert(option)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * The begin and end pairs inside updateSurveyFull nest inside this outer transaction, so the
     * whole comparison commits together, or none of it does if anything throws. The main-thread
     * check happens inside updateSurveyFull.
     */
    fun upsertSurveyFull(surveyFull: ChatMessageWithAnswers) {
        database.beginTransaction()
        try {
            updateSurveyFull(surveyFull)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Fills each question id's list with that question's option rows. The keys select the rows and
     * the lists receive them. An empty map returns at once, and more than 999 keys are split into
     * batches as in fetchSurveyQuestions.
     */
    fun fetchSurveyQuestionOptions(optionsByQuestion: LongMap<ArrayList<SurveyQuestionOptionEntity>>) {
        if (optionsByQuestion.isEmpty()) {
            return
        }
        // Large key sets are fetched in batches.
        if (optionsByQuestion.size() > 999) {
            androidx.camera.core.impl.utils.executor.g_2.H(optionsByQuestion) { fetchSurveyQuestionOptions(it) }
            return
        }
        val builder = StringBuilder()
        // Fixed positions used below: 0 uuid, 1 surveyQuestionId, 2 value, 3 name, 4 sortOrder.
        builder.append("SELECT `uuid`,`surveyQuestionId`,`value`,`name`,`sortOrder` FROM `survey_question_option` WHERE `surveyQuestionId` IN (")
        val count = optionsByQuestion.size()
        com.bumptech.glide.c_2.f(count, builder)
        val sql = builder.append(")").toString()
        val query = QueryPool.acquire(count, sql)
        var argIndex = 1
        for (index in 0 until optionsByQuestion.size()) {
            query.bindLong(argIndex, optionsByQuestion.keyAt(index))
            argIndex++
        }
        val cursor = androidx.camera.core.c_2.F(database, query, false)
        try {
            val questionIdIndex = android.support.v4.media.session.b_2.X(cursor, "surveyQuestionId")
            // When the lookup gives -1 the method returns with every list unchanged; the cursor is
            // still closed.
            if (questionIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // A row is added only to the list of its own question id; rows whose id is not a
                // key are skipped.
                val options = optionsByQuestion.get(cursor.getLong(questionIdIndex))
                if (options != null) {
                    val uuid = if (cursor.isNull(0)) null else cursor.getString(0)
                    val surveyQuestionId = cursor.getLong(1)
                    val value = if (cursor.isNull(2)) null else cursor.getString(2)
                    val name = if (cursor.isNull(3)) null else cursor.getString(3)
                    val sortOrder = cursor.getInt(4)
                    options.add(SurveyQuestionOptionEntity(uuid, surveyQuestionId, value, name, sortOrder))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Updates the survey row, then compares stored questions by id and stored options by uuid with
     * the incoming ones. For example, with stored questions 1, 2 and 3 and incoming 2, 3 and 4,
     * questions 2 and 3 are updated and their options compared, 4 is inserted with all its
     * options, and 1 is deleted.
     */
    fun updateSurveyFull(surveyFull: ChatMessageWithAnswers) {
        val chatMessage = surveyFull.chatMessage
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            surveyUpdateAdapter.handle(chatMessage)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Reads the questions stored under this survey's id, filling option lists with the same
        // two-pass pattern as fetchSurveyQuestions, inside its own transaction.
        val surveyId = surveyFull.chatMessage.id
        val query = QueryPool.acquire(1, "SELECT * FROM survey_question WHERE surveyId = ?")
        query.bindLong(1, surveyId)
        database.assertNotMainThread()
        database.beginTransaction()
        val storedQuestions = try {
            val cursor = androidx.camera.core.c_2.F(database, query, true)
            try {
                val idIndex = android.support.v4.media.session.b_2.Y(cursor, "id")
                val surveyIdIndex = android.support.v4.media.session.b_2.Y(cursor, "surveyId")
                val nameIndex = android.support.v4.media.session.b_2.Y(cursor, "name")
                val descriptionIndex = android.support.v4.media.session.b_2.Y(cursor, "description")
                val questionTypeIndex = android.support.v4.media.session.b_2.Y(cursor, "questionType")
                val minimumValueIndex = android.support.v4.media.session.b_2.Y(cursor, "minimumValue")
                val maximumValueIndex = android.support.v4.media.session.b_2.Y(cursor, "maximumValue")
                val maximumLengthIndex = android.support.v4.media.session.b_2.Y(cursor, "maximumLength")
                val valueIntIndex = android.support.v4.media.session.b_2.Y(cursor, "valueInt")
                val valueStringIndex = android.support.v4.media.session.b_2.Y(cursor, "valueString")
                val optionsByQuestion = LongMap<ArrayList<SurveyQuestionOptionEntity>>()
                while (cursor.moveToNext()) {
                    val questionId = cursor.getLong(idIndex)
                    if (!optionsByQuestion.containsKey(questionId)) {
                        optionsByQuestion.put(questionId, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                fetchSurveyQuestionOptions(optionsByQuestion)
                // The list is sized to the row count, since each row becomes one wrapper.
                val questions = ArrayList<SurveyAnswerWrapper>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val questionSurveyId = cursor.getLong(surveyIdIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex)
                    val questionType = if (cursor.isNull(questionTypeIndex)) null else cursor.getString(questionTypeIndex)
                    val minimumValue = cursor.getInt(minimumValueIndex)
                    val maximumValue = cursor.getInt(maximumValueIndex)
                    val maximumLength = cursor.getInt(maximumLengthIndex)
                    val valueInt = if (cursor.isNull(valueIntIndex)) null else cursor.getInt(valueIntIndex)
                    val valueString = if (cursor.isNull(valueStringIndex)) null else cursor.getString(valueStringIndex)
                    val question = SurveyQuestionEntity(
                        id,
                        questionSurveyId,
                        name,
                        description,
                        questionType,
                        minimumValue,
                        maximumValue,
                        maximumLength,
                        valueInt,
                        valueString,
                    )
                    val options = optionsByQuestion.get(cursor.getLong(idIndex))
                    val wrapper = SurveyAnswerWrapper()
                    wrapper.surveyQuestion = question
                    wrapper.options = options!!
                    questions.add(wrapper)
                }
                database.setTransactionSuccessful()
                questions
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            database.endTransaction()
        }
        // Stored questions left in this map after the loop are no longer part of the survey and get deleted.
        val storedById = storedQuestions.associateBy { it.surveyQuestion.id }.toMutableMap()
        // A question whose id is stored is updated and its options compared. Any other question is
        // inserted at the end of the loop body together with all of its options.
        for (answer in surveyFull.answers) {
            val question = answer.surveyQuestion
            val questionId = question.id
            // If answers holds the same question id twice, the first copy removes the key, so the
            // second copy takes the insert path.
            if (storedById.containsKey(questionId)) {
                database.assertNotMainThread()
                database.beginTransaction()
                try {
                    questionUpdateAdapter.handle(question)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                val optionQuestionId = answer.surveyQuestion.id
                // The stored options of this one question are read fresh, in their own
                // transaction, to compare them with the incoming ones.
                val optionQuery = QueryPool.acquire(
                    1,
                    "SELECT * FROM survey_question_option WHERE surveyQuestionId = ?",
                )
                optionQuery.bindLong(1, optionQuestionId)
                database.assertNotMainThread()
                database.beginTransaction()
                val storedOptions = try {
                    val optionCursor = androidx.camera.core.c_2.F(database, optionQuery, false)
                    try {
                        val uuidIndex = android.support.v4.media.session.b_2.Y(optionCursor, "uuid")
                        val surveyQuestionIdIndex = android.support.v4.media.session.b_2.Y(optionCursor, "surveyQuestionId")
                        val valueIndex = android.support.v4.media.session.b_2.Y(optionCursor, "value")
                        val nameIndex = android.support.v4.media.session.b_2.Y(optionCursor, "name")
                        val sortOrderIndex = android.support.v4.media.session.b_2.Y(optionCursor, "sortOrder")
                        val options = ArrayList<SurveyQuestionOptionEntity>(optionCursor.count)
                        while (optionCursor.moveToNext()) {
                            val uuid = if (optionCursor.isNull(uuidIndex)) null else optionCursor.getString(uuidIndex)
                            val surveyQuestionId = optionCursor.getLong(surveyQuestionIdIndex)
                            val value = if (optionCursor.isNull(valueIndex)) null else optionCursor.getString(valueIndex)
                            val name = if (optionCursor.isNull(nameIndex)) null else optionCursor.getString(nameIndex)
                            val sortOrder = optionCursor.getInt(sortOrderIndex)
                            options.add(SurveyQuestionOptionEntity(uuid, surveyQuestionId, value, name, sortOrder))
                        }
                        database.setTransactionSuccessful()
                        options
                    } finally {
                        optionCursor.close()
                        optionQuery.release()
                    }
                } finally {
                    database.endTransaction()
                }
                // Stored options left in this map after the loop are no longer part of the question and get deleted.
                val storedOptionsByUuid = storedOptions.associateBy { it.uuid }.toMutableMap()
                for (option in answer.options) {
                    // An option whose uuid is stored is updated and its key removed, and any other
                    // option is inserted. A uuid repeated in answer.options is updated once, then
                    // inserted on its second appearance.
                    if (storedOptionsByUuid.containsKey(option.uuid)) {
                        database.assertNotMainThread()
                        database.beginTransaction()
                        try {
                            optionUpdateAdapter.handle(option)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                        storedOptionsByUuid.remove(option.uuid)
                        continue
                    }
                    insertSurveyQuestionOption(option)
                }
                // Each leftover stored option is deleted in its own transaction.
                if (storedOptionsByUuid.isNotEmpty()) {
                    for (option in storedOptionsByUuid.values) {
                        database.assertNotMainThread()
                        database.beginTransaction()
                        try {
                            optionDeletionAdapter.handle(option)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                }
                // Removing the id marks the question as kept, so the cleanup after the loop does
                // not delete it.
                storedById.remove(questionId)
                continue
            }
            insertSurveyQuestion(answer.surveyQuestion)
            for (option in answer.options) {
                insertSurveyQuestionOption(option)
            }
        }
        // Questions stored but not sent are deleted through deleteSurveyQuestion, one transaction
        // each.
        if (storedById.isNotEmpty()) {
            for (wrapper in storedById.values) {
                deleteSurveyQuestion(wrapper.surveyQuestion)
            }
        }
    }
}
