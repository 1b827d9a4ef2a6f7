package app.survey

/** The Close chat SDK's survey with its questions (stand-in relation), under the names the survey callbacks use. */
typealias CompletedSurvey = relation.ChatMessageWithAnswers
typealias SurveyQuestionItem = relation.SurveyAnswerWrapper

val CompletedSurvey.questions get() = answers
val CompletedSurvey.survey get() = chatMessage
val SurveyQuestionItem.question get() = surveyQuestion
