// Stand-in for the Close chat SDK's chat adapter kinds (not served).
package chatadapter

/** Where a chat list is shown: the chat itself, or a preview of it. */
enum class ChatAdapterType {
    CHAT,
    PREVIEW,
}
