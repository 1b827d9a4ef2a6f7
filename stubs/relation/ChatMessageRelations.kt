package relation

import chatentity.ChatMessageShopProduct
import chatentity.ChatMessageTimetable

/** Stand-in for the Close chat SDK's relation rows (the SDK is not served): a message's link with the items it names. */
class ChatMessageWithShopProducts {
    var crossRef: ChatMessageShopProduct? = null
    var shopProducts: List<*>? = null
}

class ChatMessageWithTimetables {
    var crossRef: ChatMessageTimetable? = null
    var timetables: List<*>? = null
}
