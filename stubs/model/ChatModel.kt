package model

/** Stand-in for the Close chat SDK's origin of a chat message (the SDK is not served): sent by the server or here. */
enum class ChatMessageOrigin { SERVER, LOCAL }

/** Stand-in for the Close chat SDK's state of a survey's answers: not answered, saved here, sent. */
enum class ChatMessageStatus { NEW, SAVED, SENT }

/** Stand-in for the Close chat SDK's answer to a survey question (table survey_answer). */
data class SurveyAnswer(val id: Long, val surveyQuestionId: Long, val chatId: Long, val valueInt: Int?, val valueString: String?)
