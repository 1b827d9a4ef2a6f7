// Stand-in for the Close chat SDK's queue monitor (the SDK is not served): it holds the queue DAO that
// androidx.lifecycle.J_2 kinds 17 (count of the items still to send) and 18 (clean-up of old items) work on.
package queuemonitor

import app.chat.message.QueueItemDao

class QueueMonitor(val queueDao: QueueItemDao)
