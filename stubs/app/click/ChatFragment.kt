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
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.CloseFragment
import app.viewmodel.ChannelViewModel
import com.starlightideas.close.ui.chat.ChatController

/**
 * Stand-in for the Close chat SDK's chat fragment (not served): the channel named by the argument [CHANNEL_ID] (none:
 * the user's latest), its messages one text a row, from ChannelViewModel, and a field whose text Send queues.
 */
class ChatFragment : CloseFragment() {
    val viewModel by lazy { ViewModelProvider(this)[ChannelViewModel::class.java] }
    var chatController: Any? = null
    private lateinit var list: LinearLayout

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
            for (message in messages) list.addView(TextView(requireContext()).apply { text = message["message"] as String? })
        }
        if (savedInstanceState == null) viewModel.open(arguments?.getString(CHANNEL_ID))
    }

    companion object {
        const val CHANNEL_ID = "channel_id"
    }
}
