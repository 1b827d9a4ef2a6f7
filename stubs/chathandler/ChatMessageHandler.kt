// Stand-in for the Close chat SDK's message handler (not served): only the members the app's click listener reads.
package chathandler

import app.viewmodel.ChannelViewModel

/** A chat message's actions, through the chat screen's view model (its chat controller while the screen shows). */
class ChatMessageHandler(val chatViewModel: ChannelViewModel)
