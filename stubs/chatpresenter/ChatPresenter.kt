// Stand-in for the Close chat SDK's chat presenter (not served): only the members the app's click listener reads.
package chatpresenter

/** A chat's messages' read states by message uuid, and the chat view that redraws a message. */
class ChatPresenter(val chatView: ChatView) {
    val messageReadStates = HashMap<String, Boolean>()

    interface ChatView {
        fun notifyMessageChangedIfPossible(uuid: String)
    }
}
