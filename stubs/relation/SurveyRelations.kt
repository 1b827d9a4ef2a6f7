package relation

import entity.ChatMessage
import entity.SurveyQuestionEntity
import entity.SurveyQuestionOptionEntity

/** Stand-in for the Close chat SDK's survey with its questions (a Room relation; the SDK is not served). */
class ChatMessageWithAnswers : Comparable<ChatMessageWithAnswers> {
    lateinit var chatMessage: ChatMessage
    var answers: List<SurveyAnswerWrapper> = emptyList()

    /** The survey card's place among the carousel's cards (app.click.SortComparator orders the cards by it). */
    @JvmField var rank: Int = 0

    override fun compareTo(other: ChatMessageWithAnswers) = rank.compareTo(other.rank)
}

/** A survey question with its options. */
class SurveyAnswerWrapper {
    lateinit var surveyQuestion: SurveyQuestionEntity
    var options: List<SurveyQuestionOptionEntity> = emptyList()
}
