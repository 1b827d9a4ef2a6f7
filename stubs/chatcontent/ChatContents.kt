// Stand-in for the Close chat SDK's message contents (not served): only the members the app's chat rows read.
package chatcontent

/** What one chat row shows. */
open class MessageContent2

/** The kinds of message, each with the row type its holder is made for. */
enum class MessageType(val viewType: Int) {
    TEXT(0),
    IMAGE(1),
}

/** One card of a carousel: its message (for impressions), its kind and the link it opens. */
open class CarouselContent(val message: String?, val messageType: MessageType, val url: String?) : MessageContent2()

/** A message with images: the cards it shows them in. */
class MessageContent(message: String?, messageType: MessageType, url: String?, val carousels: List<CarouselContent>) :
    CarouselContent(message, messageType, url)

/** A carousel message: its cards, and the key its scroll position is kept under. */
class ChatMessageContent(val entity: Entity, val items: List<CarouselContent>) : MessageContent2() {
    class Entity(val scrollKey: String?)
}
