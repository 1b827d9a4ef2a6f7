/*
 * One Robolectric test checks that text typed into a survey's answer field updates the stored
 * question. It seeds the chat database through SurveyDao with a survey message and one text
 * question, calls SearchTextWatcher's onTextChanged directly, then reads the survey back by its
 * message id. Each database call runs on a separate thread that is joined at once, which keeps the
 * call off the main thread and lets the test wait for it.
 */
package nu.veldezo.event_core.features

import androidx.fragment.app.FragmentActivity
import app.chat.message.SurveyDao
import app.click.SearchTextWatcher
import app.click.SurveyFragment
import carousel.CarouselContent
import com.starlightideas.close.persistence.CloseDatabase
import entity.ChatMessage
import entity.SurveyQuestionEntity
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import relation.ChatMessageWithAnswers
import relation.SurveyAnswerWrapper

@RunWith(RobolectricTestRunner::class)
class SurveyAnswerTest {
    /** Text typed in a survey's answer field is kept on its question in the chat database, for the card it is on. */
    @Test fun aTypedAnswerIsKeptOnItsQuestion() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val surveyFragment = SurveyFragment()
        // The fragment is added without a container, so it needs no view; editedPosition is read
        // from it afterwards.
        activity.supportFragmentManager.beginTransaction().add(surveyFragment, null).commitNow()
        val dao = SurveyDao(CloseDatabase.getInstance(activity))
        val question = SurveyQuestionEntity(7, 3, "Your club?", null, "text", 0, 0, 100, null, null)
        val survey = ChatMessageWithAnswers().apply {
            chatMessage = ChatMessage("m1", 3, 1, false, "Club", null, "Send", null, null, null, null, true, true)
            answers = listOf(SurveyAnswerWrapper().apply { surveyQuestion = question })
        }
        // The survey is inserted first so the watcher has a stored question to update.
        thread { dao.insertSurveyFull(survey) }.join()
        // Card position 2 is passed along; the trailing counts describe 10 characters inserted at
        // index 0.
        SearchTextWatcher(surveyFragment, survey, question, CarouselContent(survey), 2, true).onTextChanged("Veldezo RC", 0, 0, 10)
        var stored: ChatMessageWithAnswers? = null
        thread { stored = dao.getSurveyByChatMessageUuid("m1") }.join()
        assertEquals("Veldezo RC", stored!!.answers.single().surveyQuestion.valueString)
        // The watcher also records the card's position on the fragment.
        assertEquals(2, surveyFragment.editedPosition)
    }
}
