package app.survey

import app.chat.SurveySender
import app.errorcodes.ErrorCode
import app.results.ErrorResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the Close chat SDK's survey answers job (not served): sends the answers kept for the survey message
 * [chatMessageUuid] of chat [chatId]; none kept is QUEUE_ITEM_SURVEY_NOT_FOUND, a failed call a network error.
 */
class SurveyAnswersSender(
    val surveySender: SurveySender,
    val chatMessageUuid: String,
    val chatId: Long,
    val onError: (ErrorResult) -> Unit,
    val onSuccess: (Any?) -> Unit,
    val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answers = surveySender.answersOf(chatMessageUuid) ?: return onError(ErrorResult(ErrorCode.QUEUE_ITEM_SURVEY_NOT_FOUND))
        val answer = try { surveySender.send(chatId, chatMessageUuid, answers) } catch (e: Exception) {
            return onError(ErrorResult(ErrorCode.NETWORK, e))
        }
        onSuccess(answer)
    }
}
