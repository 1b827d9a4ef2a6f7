package app.content

import app.model.ContentItem
import chatcontent.MessageType

/** A carousel card that shows a content item (its id as the card's message). */
class CarouselContent(val item: ContentItem) : chatcontent.CarouselContent(item.id, MessageType.TEXT, null)
