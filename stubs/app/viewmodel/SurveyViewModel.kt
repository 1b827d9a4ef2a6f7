package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Stand-in for the Close chat SDK's survey view model (not served): the given answers of each survey (by survey id),
 * grouped by question id, published as LiveData when they change.
 */
class SurveyViewModel : ViewModel() {
    val answersBySurvey = mutableMapOf<Long, Map<Any?, Any?>>()
    private val answersLiveData = MutableLiveData<Map<Long, Map<Any?, Any?>>>()
    val answers: LiveData<Map<Long, Map<Any?, Any?>>> get() = answersLiveData

    companion object {
        @JvmStatic
        fun notifyAnswersChanged(viewModel: SurveyViewModel) {
            viewModel.answersLiveData.value = viewModel.answersBySurvey.toMap()
        }
    }
}

/** Stand-in for the Close chat SDK's handler of a failed request. */
fun interface FailureHandler {
    fun invoke(failure: app.result.Failure)
}
