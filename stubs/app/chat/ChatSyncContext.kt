package app.chat

import android.app.Application

/** Stand-in for the Close chat SDK's sync context (not served): the application it works in and its page state. */
class ChatSyncContext(val application: Application) {
    val pageStateHolder: Any = PageStateHolder()
}
