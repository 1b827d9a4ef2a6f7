package app.message

/** Stand-in for the Close chat SDK's chat message (not served): the chat message row. */
typealias ChatMessage = entity.ChatMessageEntity

/** Stand-in for the Close chat SDK's update of a chat's messages: the uuids of the messages removed. */
class ChatMessageContent(val removedIds: List<String>)
