package app.chat.bundle

import app.chat.entity.ChatMessageGroup
import app.chat.entity.PurchasedItem

/** Stand-in for the Close chat SDK's message group with its collection's purchased items (a Room relation; the SDK is not served). */
class PurchasedItemBundle {
    @JvmField var group: ChatMessageGroup? = null

    @JvmField var items: List<PurchasedItem>? = null
}
