/*
 * Drives the chat screen end to end under Robolectric against a local ChatServer, covering
 * carousel, sent-message and survey flows, plus one check on the verification code view. Each chat
 * test fills the server's tables first and then calls openChat, which stores the server's address
 * in preferences, registers channel "event-7" for chat 3, opens the SDK's message screen and
 * returns its one ChatFragment. The assertions read what the screen shows through texts and find,
 * and read what reached the server through its answers table. The server is stopped after every
 * test.
 */
package nu.veldezo.event_core.chat

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.SurveyDao
import app.click.ChatFragment
import app.click.SurveyFragment
import app.prefs.PreferenceStore
import channel.ChannelErrorCallback
import chatserver.ChatServer
import closechannel.ChannelCallback
import com.starlightideas.close.application.QueueRunnerService
import com.starlightideas.close.persistence.CloseDatabase
import com.starlightideas.close.ui.chat.detail.view.SurveyActionView
import com.starlightideas.close.ui.onboarding.view.VerificationCodeView
import kotlin.concurrent.thread
import com.thecloseapp.close.channel.sdk.ChannelMessagesActivity
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import nu.veldezo.event_core.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import relation.ChatMessageWithAnswers
import org.robolectric.Shadows.shadowOf

/**
 * The open chat: a carousel message shows its cards in the app's carousel row; a message sent shows without reopening;
 * a survey message opens its survey as the chat server gives it, whose typed answer is kept and, the survey sent,
 * reaches the chat server. The verification code goes on whole only.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesTest {
    /**
     * One server per test instance; JUnit builds a new instance for each test, so tables filled in
     * one test do not carry over.
     */
    private val server = ChatServer()

    @After fun stop() = server.stop()

    /**
     * Walks the tree depth first and keeps non-empty texts in screen order. EditText and Button
     * extend TextView, so they must be matched before the TextView branch; otherwise the typed
     * draft and the button label would appear in the list. Example: a message "Start in 10
     * minutes", an input holding "On my way" and a send button yield only the message.
     */
    private fun texts(view: View): List<String> = when (view) {
        is EditText, is Button -> emptyList()
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order search: the view itself is tested before its children, and the first match in
     * child order wins.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /** The event's chat opened as the timeline opens it (TimelineFragment.openLastCloseChannel): the chat screen's fragment. */
    private fun openChat(): ChatFragment {
        val activity = startedMainActivity()
        // The string server.start() returns is stored as close_base_url so the chat SDK's requests
        // reach this server; it must be set before the controller opens the chat.
        PreferenceStore.defaultPreferences.edit().putString("close_base_url", server.start()).apply()
        server.channels += mapOf("id" to "event-7", "chatId" to 3L)
        CloseChannelController.getInstance(activity.application)
            .openChannelMessagesView(activity, null, ChannelCallback(12), ChannelErrorCallback(3))
        // The SDK starts its screen with an intent, and Robolectric records that intent without
        // launching it. The recorded intent is built here and taken through setup so the fragment
        // has a view.
        val chat = Robolectric.buildActivity(ChannelMessagesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // single() fails the test unless the screen holds exactly one fragment.
        return chat.supportFragmentManager.fragments.single() as ChatFragment
    }

    @Test fun aCarouselMessageShowsItsCards() {
        server.messages[3L] = mutableListOf(mapOf("uuid" to "a", "message" to "Pick your start wave"),
            mapOf("uuid" to "b", "carousel" to listOf(mapOf("message" to "Wave A"), mapOf("message" to "Wave B"))))
        val fragment = openChat()
        // A RecyclerView creates item views only during layout, so the list is measured and laid
        // out at a fixed 2000 by 400 before its texts are read; without that texts(cards) is
        // empty.
        val cards = waitFor { fragment.requireView().findViewById<RecyclerView>(R.id.carousel_recycler) }!!
        cards.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        cards.layout(0, 0, 2000, 400)
        assertEquals(listOf("Wave A", "Wave B"), texts(cards))
        // The plain message comes before the carousel row in the chat's view tree.
        assertEquals("Pick your start wave", texts(fragment.requireView()).first())
    }

    @Test fun aSentMessageShowsInTheOpenChat() {
        server.messages[3L] = mutableListOf(mapOf("uuid" to "a", "message" to "Start in 10 minutes"))
        val fragment = openChat()
        val root = fragment.requireView()
        // Because texts skips the input and the button, the screen holds exactly the one server
        // message once loading ends.
        idleUntil { texts(root) == listOf("Start in 10 minutes") }
        val runner = Robolectric.buildService(QueueRunnerService::class.java).create()
        find(root, EditText::class.java)!!.setText("On my way")
        find(root, Button::class.java)!!.performClick()
        // The count reaches 2 only when the sent text shows beside the server's message in the
        // open screen.
        idleUntil { texts(root).size == 2 }
        runner.destroy()
        assertEquals(listOf("Start in 10 minutes", "On my way"), texts(root))
    }

    @Test fun aSurveyAnswerTypedInTheChatsSurveyIsKeptAndSent() {
        server.messages[3L] = mutableListOf(mapOf("uuid" to "s", "message" to "Tell us about your club", "survey" to "m1"))
        server.surveys["m1"] = mapOf("id" to 3, "name" to "Club", "sendButtonText" to "Send", "showSubmitButton" to true, "canEdit" to true,
            "questions" to listOf(mapOf("id" to 7, "name" to "Your club?", "questionType" to "text", "maximumLength" to 100)))
        val chat = openChat()
        // chat.view is null until the fragment's view exists, so the lookup stays null and waitFor
        // keeps waiting.
        waitFor { (chat.view as ViewGroup?)?.let { find(it, SurveyActionView::class.java) } }!!.performClick()
        // The survey opens as a SurveyFragment in the chat fragment's parent manager, and its view
        // is polled until it exists.
        val surveyScreen = waitFor { chat.parentFragmentManager.fragments.filterIsInstance<SurveyFragment>().firstOrNull()?.view }!!
        // The only non-input, non-button text on the survey screen is the question's name.
        assertEquals("Your club?", texts(surveyScreen).single())
        find(surveyScreen, EditText::class.java)!!.setText("Veldezo RC")
        var stored: ChatMessageWithAnswers? = null
        // The read runs on a separate thread, joined before the check, so the database is not
        // queried from the test's main thread.
        thread { stored = SurveyDao(CloseDatabase.getInstance(RuntimeEnvironment.getApplication())).getSurveyByChatMessageUuid("m1") }.join()
        // The answer is already stored under the message's survey key "m1" before the send button
        // is pressed.
        assertEquals("Veldezo RC", stored!!.answers.single().surveyQuestion.valueString)
        val runner = Robolectric.buildService(QueueRunnerService::class.java).create()
        find(surveyScreen, Button::class.java)!!.performClick()
        idleUntil { server.answers.isNotEmpty() }
        runner.destroy()
        // The server keys received answers by (chat id, survey key), here (3, "m1").
        assertEquals("Veldezo RC", (server.answers[3L to "m1"]!!.single() as Map<*, *>)["valueString"])
    }

    @Test fun theVerificationCodeGoesOnOnlyWithBothHalves() {
        val view = VerificationCodeView(RuntimeEnvironment.getApplication())
        val entered = mutableListOf<String>()
        view.onCodeEntered = { entered += it }
        // Three digits plus two make five, so the confirm below passes nothing on.
        view.binding.codeStart.setText("123")
        view.binding.codeEnd.setText("45")
        view.binding.confirmButton.performClick()
        assertEquals(emptyList<String>(), entered)
        // Three plus three digits make six, and the halves are joined in order as "123456".
        view.binding.codeEnd.setText("456")
        view.binding.confirmButton.performClick()
        assertEquals(listOf("123456"), entered)
        assertEquals(View.GONE, view.binding.retryButton.visibility)
    }
}
