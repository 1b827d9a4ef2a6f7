package app.ui.compose2

import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel

/**
 * A node whose updates are applied on frames: [updateChannel] signals that [pendingUpdate] was set, and
 * SuspendTask kind 11 commits it inside the next frame.
 */
class FrameDrivenNode : Modifier.Node() {
    var pendingUpdate: UpdateHandleImpl? = null
    var updateChannel: Channel<Unit>? = null
}
