/*
 * Routes a click on a chat message's media to the controller's image viewer when mode is 0, or to
 * its video viewer for every other mode.
 */
package app.click

import android.view.View
import entity.ChatMessageEntity
import com.starlightideas.close.ui.chat.ChatController

class MediaClickListener(
    val owner: ChatFragment,
    val chatMessage: ChatMessageEntity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                (owner.chatController as ChatController).goToImageViewer(chatMessage)
            }
            else -> {
                (owner.chatController as ChatController).goToVideoViewer(chatMessage)
            }
        }
    }
}
