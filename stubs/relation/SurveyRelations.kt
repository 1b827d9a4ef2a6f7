package relation

import entity.ChatMessage
import entity.SurveyQuestionEntity
import entity.SurveyQuestionOptionEntity

/** Stand-in for the Close chat SDK's survey with its questions (a Room relation; the SDK is not served). */
class ChatMessageWithAnswers {
    lateinit var chatMessage: ChatMessage
    var answers: List<SurveyAnswerWrapper> = emptyList()
}

/** A survey question with its options. */
class SurveyAnswerWrapper {
    lateinit var surveyQuestion: SurveyQuestionEntity
    var options: List<SurveyQuestionOptionEntity> = emptyList()
}
