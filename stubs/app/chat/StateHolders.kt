package app.chat

/** Stand-in for the Close chat SDK's state of a request screen (not served): whether its request is in progress. */
class RequestStateHolder {
    var inProgress = false
}

/** Stand-in for the Close chat SDK's state of the account screen: whether its request is in progress. */
class AccountStateHolder {
    var inProgress = false
}

/** Stand-in for the Close chat SDK's listener told when a survey is completed. */
fun interface SurveyCompleteListener {
    fun invoke(survey: app.survey.CompletedSurvey)
}
