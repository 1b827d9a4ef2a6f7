package app.click

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.CloseFragment
import app.viewmodel.ChannelViewModel
import chatadapter.ChatAdapterType
import chatcontent.CarouselContent
import chatcontent.ChatMessageContent
import chatcontent.MessageType
import com.starlightideas.close.ui.chat.ChatController
import com.starlightideas.close.ui.chat.detail.view.SurveyActionView
import scroll.ScrollPositions
import tracking.ChatTracker

/**
 * Stand-in for the Close chat SDK's chat fragment (not served): the channel named by the argument [CHANNEL_ID] (none:
 * the user's latest), its messages one text a row (a carousel message in the app's ChatCarouselViewHolder; a survey
 * message, {"survey": its chat message uuid}, a survey action that opens SurveyFragment), from ChannelViewModel, and a
 * field whose text Send queues.
 */
class ChatFragment : CloseFragment() {
    val viewModel by lazy { ViewModelProvider(this)[ChannelViewModel::class.java] }
    var chatController: Any? = null
    private lateinit var list: LinearLayout
    val chatTracker = ChatTracker()
    private val scrollPositions = ScrollPositions()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        chatController = ChatController(this).also { viewModel.chatController = it }
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val input = EditText(requireContext())
        val send = Button(requireContext()).apply {
            text = "Send"
            setOnClickListener { input.text.toString().takeIf { it.isNotBlank() }?.let(viewModel::sendMessage); input.text.clear() }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(requireContext()).apply { addView(list) })
            addView(input)
            addView(send)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.chatController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        subscribeUi(viewModel)
        viewModel.failure.observe(viewLifecycleOwner) { failure -> failure?.let(handleFailure) }
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            list.removeAllViews()
            for (message in messages) {
                val cards = message["carousel"] as List<*>?
                val survey = message["survey"] as String?
                if (cards != null) list.addView(carouselRow(message["uuid"] as String?, cards.map { it as Map<*, *> }))
                else if (survey != null) list.addView(SurveyActionView(requireContext()).apply {
                    text = message["message"] as String?
                    onActionClick = { openSurvey(survey) }
                })
                else list.addView(TextView(requireContext()).apply { text = message["message"] as String? })
            }
        }
        if (savedInstanceState == null) viewModel.open(arguments?.getString(CHANNEL_ID))
    }

    /** A carousel message's row: the app's carousel holder, bound to its cards (the SDK's message list makes it). */
    private fun carouselRow(uuid: String?, cards: List<Map<*, *>>): View =
        ChatCarouselViewHolder(layoutInflater, list, MessageViewFactory(), chatTracker, ChatAdapterType.CHAT, scrollPositions).apply {
            val items = cards.map { CarouselContent(it["message"] as String?, MessageType.TEXT, it["url"] as String?) }
            bind(0, ChatMessageContent(ChatMessageContent.Entity(uuid), items), false, false)
        }.itemView

    /** The survey screen for the survey of chat message [uuid]. */
    private fun openSurvey(uuid: String) {
        val survey = SurveyFragment().apply { arguments = bundleOf(SurveyFragment.CHAT_MESSAGE_UUID to uuid) }
        parentFragmentManager.beginTransaction().replace(id, survey).addToBackStack(null).commit()
    }

    companion object {
        const val CHANNEL_ID = "channel_id"
    }
}
