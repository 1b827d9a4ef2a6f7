package app.click

import androidx.fragment.app.Fragment
import com.starlightideas.close.ui.chat.ChatController
import relation.ChatMessageWithAnswers

/**
 * Stand-in for the Close chat SDK's survey screen (not served): its chat controller, and which card's answer is being
 * edited and whether its field has focus.
 */
class SurveyFragment : Fragment() {
    @JvmField val chatController = ChatController(this)
    var editedPosition = -1
    var editedFocused = false

    fun updateSurveyAnswer(survey: ChatMessageWithAnswers, message: ChatMessageWithAnswers, position: Int, focused: Boolean) {
        editedPosition = position
        editedFocused = focused
    }
}
