package app.chat

import app.chat.message.QueueItemDao
import app.data.enums.QueueItemType
import app.data.model.QueueItem
import app.survey.CompletedSurvey
import com.starlightideas.close.persistence.CloseDatabase
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The chat SDK's survey syncer: the survey answer sender, which keeps a survey's answers until the queue sends them. */
typealias SurveySyncHandler = SurveySender

/**
 * Stand-in for the Close chat SDK's survey completion job (kind 0; not served): keeps the completed survey's answers
 * (each question's id and value) in [handler] under the survey message's uuid, then queues them (queue_item
 * ADD_SURVEY_ANSWERS) for the chat that holds the survey, for the SDK's queue runner to send.
 */
class SurveyCompletionTask(
    val survey: CompletedSurvey,
    val handler: SurveySyncHandler,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uuid = survey.chatMessage.chatMessageUuid ?: return
        handler.saveAnswers(uuid, survey.answers.map {
            mapOf("surveyQuestionId" to it.surveyQuestion.id, "valueInt" to it.surveyQuestion.valueInt, "valueString" to it.surveyQuestion.valueString)
        })
        val id = ChatStore.getInstance(handler.context).chatIdOfSurvey(uuid) ?: return
        QueueItemDao(CloseDatabase.getInstance(handler.context))
            .insert(QueueItem(UUID.randomUUID().toString(), QueueItemType.ADD_SURVEY_ANSWERS).apply { chatId = id; chatMessageUuid = uuid })
    }
}
