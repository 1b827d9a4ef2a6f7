package app.chat.bundle

import entities.ChatEntity
import entities.ChatStateEntity

/** Stand-in for the Close chat SDK's chat with its local state, if any (a Room relation; the SDK is not served). */
data class ChatWithState(val chat: ChatEntity, val state: ChatStateEntity?)
