package entity

import java.util.Date
import model.ChatMessageOrigin

/** Stand-in for the Close chat SDK's chat message row (table chat_message; the SDK is not served). */
class ChatMessageEntity(
    val uuid: String?,
    val chatId: Long,
    val sticky: Boolean,
    val fromUserId: Long,
    val toUserId: Long,
    val messageTime: Date,
    val type: String?,
    val body: String?,
    val buttonText: String?,
    val url: String?,
    val openUrlInApp: Boolean,
    val width: Int,
    val height: Int,
    val origin: ChatMessageOrigin?,
    val backgroundColor: String?,
    val textColor: String?,
    val carousel: String?,
    val carouselSortOrder: Long?,
    val title: String?,
    val description: String?,
) {
    var sortOrder: Long = 0
    var updatedAt: Date = Date()
    var localStateFlags: Int = 0
}
