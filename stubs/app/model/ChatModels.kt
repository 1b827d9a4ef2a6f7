package app.model

/** The Close chat SDK's chat row (stand-in, not served). */
typealias Chat = entities.ChatEntity

/** The Close chat SDK's answer to a survey question (stand-in). */
typealias SurveyAnswer = model.SurveyAnswer

/** Stand-in for the Close chat SDK's result of a fetch that a caller waits for. */
class FetchResult

val SurveyAnswer.questionId get() = surveyQuestionId
