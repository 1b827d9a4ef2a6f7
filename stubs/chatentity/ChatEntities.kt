package chatentity

/** Stand-in for the Close chat SDK's entities under the names the app's callables use (the SDK is not served). */
typealias ShowEntity = entities.ShowEntity

/** A chat message's link to a shop product (table chat_message_x_shop_product). */
data class ChatMessageShopProduct(val chatMessageUuid: String?, val shopProductUuid: String?)

/** A chat message's link to a timetable (table chat_message_x_timetable). */
data class ChatMessageTimetable(val chatMessageUuid: String?, val timetableUuid: String?)
