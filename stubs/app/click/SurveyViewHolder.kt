// Stand-in for the Close chat SDK's survey card holder (not served): only the members the app's click listener reads.
package app.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import relation.ChatMessageWithAnswers

/** A survey card; its retry (MultiActionClickListener kind 2) hands the survey to [surveyCallback] to send again. */
class SurveyViewHolder(view: View, val surveyCallback: SurveyCallback) : RecyclerView.ViewHolder(view) {
    fun interface SurveyCallback {
        fun recoverSurvey(survey: ChatMessageWithAnswers)
    }
}
