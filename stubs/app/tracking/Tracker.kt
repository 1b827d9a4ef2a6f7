package app.tracking

import android.app.Activity

/** Stand-in for the Close chat SDK's screen tracker (not served): the chat screens' activity; nothing is sent. */
class Tracker(val activity: Activity)
