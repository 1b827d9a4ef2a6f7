package app.chat.entity

import app.data.key.EntityKey
import java.util.Date

/** Stand-in for the Close chat SDK's translation of an event text (table event_translation; the SDK is not served). */
class EventTranslation(@JvmField val label: String?, @JvmField val translation: String?) {
    @JvmField var id: Long = 0
}

/** Stand-in for the Close chat SDK's translation of an event type's label (table event_type_translation). */
class EventTypeTranslation(@JvmField val eventType: String?, @JvmField val label: String?, @JvmField val translation: String?) {
    @JvmField var id: Long = 0
}

/** Stand-in for the Close chat SDK's stored image (table image_meta): its size, format and file, under its key. */
data class ImageMeta(
    val imageKey: EntityKey?,
    val width: Long,
    val height: Long,
    val format: String?,
    val imagePath: String?,
    val updatedAt: Date?,
)

/** Stand-in for the Close chat SDK's chat message tied to a collection of purchased items (table chat_message_group). */
class ChatMessageGroup(@JvmField val chatMessageUuid: String?, @JvmField val purchasedItemCollectionUuid: String?)

/** Stand-in for the Close chat SDK's purchased item, in its collection (table purchased_item). */
data class PurchasedItem(val uuid: String?, val purchasedItemCollectionUuid: String?)
