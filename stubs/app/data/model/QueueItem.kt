package app.data.model

import app.data.enums.QueueItemStatus
import app.data.enums.QueueItemType
import java.util.Date

/** Stand-in for the Close chat SDK's queued job (table queue_item; the SDK is not served): run at executeAt. */
class QueueItem(val uuid: String?, val type: QueueItemType?) {
    var id: Long = 0
    var executeAt: Date = Date()
    var createdAt: Date = Date()
    var pickUpToken: String? = null
    var status: QueueItemStatus = QueueItemStatus.PENDING
    var chatId: Long? = null
    var message: String? = null
    var userId: Long? = null
    var geofenceId: Long? = null
    var chatMessageUuid: String? = null
}
