package app.camera

import logging.LoggerProvider

/** Posted on the camera follow's handler; kind 0 (after a user's gesture has paused following) lets the camera follow again. */
class CameraFollowRunnable(val cameraFollow: LoggerProvider, val i: Int) : Runnable {
    override fun run() {
        when (i) {
            0 -> cameraFollow.isUserMoving = false
        }
    }
}
