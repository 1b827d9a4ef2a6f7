package entity

import java.util.Date
import model.ChatMessageStatus

/** Stand-in for the Close chat SDK's survey message (table survey; the SDK is not served): its texts and answer state. */
class ChatMessage(
    val chatMessageUuid: String?,
    val id: Long,
    val showId: Long,
    val hasHeaderImage: Boolean,
    val name: String?,
    val body: String?,
    val sendButtonText: String?,
    val cancelButtonText: String?,
    val editButtonText: String?,
    val recoverButtonText: String?,
    val thankYouMessage: String?,
    val showSubmitButton: Boolean,
    val canEdit: Boolean,
) {
    var status: ChatMessageStatus = ChatMessageStatus.NEW
    var saveDate: Date? = null
    var sendDate: Date? = null
}

/** A survey's question (table survey_question). */
data class SurveyQuestionEntity(
    val id: Long,
    val surveyId: Long,
    val name: String?,
    val description: String?,
    val questionType: String?,
    val minimumValue: Int,
    val maximumValue: Int,
    val maximumLength: Int,
    val valueInt: Int?,
    val valueString: String?,
)

/** A question's option (table survey_question_option). */
data class SurveyQuestionOptionEntity(
    val uuid: String?,
    val surveyQuestionId: Long,
    val value: String?,
    val name: String?,
    val sortOrder: Int,
)
