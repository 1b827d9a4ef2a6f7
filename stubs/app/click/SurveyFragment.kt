package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.chat.SurveyCompleteListener
import app.chat.SurveySender
import app.chat.message.SurveyDao
import app.ui.MultiLambda
import carousel.CarouselContent
import com.starlightideas.close.persistence.CloseDatabase
import com.starlightideas.close.ui.chat.ChatController
import kotlin.concurrent.thread
import relation.ChatMessageWithAnswers

/**
 * Stand-in for the Close chat SDK's survey screen (not served): its chat controller, the survey of the chat message
 * [CHAT_MESSAGE_UUID] from the chat database with a field for each text question (what is typed goes through the app's
 * SearchTextWatcher), and which card's answer is being edited and whether its field has focus. Its send button
 * completes the survey: the survey as stored goes to the completion path (app.ui.MultiLambda kind 9), and the screen
 * closes.
 */
class SurveyFragment : Fragment() {
    @JvmField val chatController = ChatController(this)
    var editedPosition = -1
    var editedFocused = false

    fun updateSurveyAnswer(survey: ChatMessageWithAnswers, message: ChatMessageWithAnswers, position: Int, focused: Boolean) {
        editedPosition = position
        editedFocused = focused
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val uuid = arguments?.getString(CHAT_MESSAGE_UUID) ?: return
        var found: ChatMessageWithAnswers? = null
        thread { found = SurveyDao(CloseDatabase.getInstance(requireContext())).getSurveyByChatMessageUuid(uuid) }.join()
        val survey = found ?: return
        survey.answers.forEachIndexed { position, answer ->
            val question = answer.surveyQuestion.takeIf { it.questionType == "text" } ?: return@forEachIndexed
            (view as LinearLayout).addView(TextView(requireContext()).apply { text = question.name })
            view.addView(EditText(requireContext()).apply {
                setText(question.valueString)
                addTextChangedListener(SearchTextWatcher(this@SurveyFragment, survey, question, CarouselContent(survey), position, false))
            })
        }
        if (survey.chatMessage.showSubmitButton) (view as LinearLayout).addView(Button(requireContext()).apply {
            text = survey.chatMessage.sendButtonText
            setOnClickListener {
                thread { found = SurveyDao(CloseDatabase.getInstance(requireContext())).getSurveyByChatMessageUuid(uuid) }.join()
                MultiLambda(9, SurveySender(requireContext()), SurveyCompleteListener { parentFragmentManager.popBackStack() }).invoke(found)
            }
        })
    }

    companion object {
        const val CHAT_MESSAGE_UUID = "chat_message_uuid"
    }
}
