package entities

import state.ChatMembership
import state.LastOpenedTab

/** Stand-in for the Close chat SDK's chat row (table chat; the SDK is not served): the fields its DAOs read and write. */
data class ChatEntity(
    val id: Long,
    val showId: Long,
    val adminUserId: Long,
    val unreadMessages: Long,
    val userIds: List<String>?,
    val invitedUserIds: List<String>?,
    val invitedPhoneNumbers: List<String>?,
    val publicId: String?,
)

/** Stand-in for the Close chat SDK's local state of a chat (table local_chat_state). */
data class ChatStateEntity(
    val localChatStateId: Long,
    val chatId: Long,
    val notDownloadedChatMessages: Long,
    val unreadChatMessages: Long,
    val unreadInfoMessages: Long,
    val lastOpenedTabIndex: LastOpenedTab?,
    val chatPresenceState: ChatMembership?,
)
