/*
 * Opens the image viewer for one of a carousel message's first two images when the view is
 * clicked. The owner fragment's chat controller does the opening.
 */
package app.click

import android.view.View
import chatcontent.CarouselContent
import chatcontent.MessageContent
import com.starlightideas.close.ui.chat.ChatController

class ImageClickListener(
    val owner: ChatFragment,
    val messageContent: CarouselContent,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 shows carousels[0]. Every other index, negatives included, shows carousels[1],
        // so the list needs two entries.
        when (index) {
            0 -> {
                (owner.chatController as ChatController).goToImageViewer(
                    (messageContent as MessageContent).carousels[0].url
                )
            }
            else -> {
                (owner.chatController as ChatController).goToImageViewer(
                    (messageContent as MessageContent).carousels[1].url
                )
            }
        }
    }
}
