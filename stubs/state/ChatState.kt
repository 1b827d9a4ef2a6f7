package state

/** Stand-in for the Close chat SDK's chat tabs (the SDK is not served): the chat and its info messages, by index. */
enum class LastOpenedTab { CHAT, INFO }

/** Stand-in for the Close chat SDK's presence of the user in a chat (local_chat_state.chatPresenceState). */
enum class ChatMembership { JOINED, LEFT }
