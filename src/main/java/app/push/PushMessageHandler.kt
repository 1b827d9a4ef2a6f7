package app.push

import com.google.firebase.messaging.FirebaseMessaging

/** The device's push token: [reset] forgets it, [refresh] asks Firebase Messaging for it again. */
class PushMessageHandler {
    @Volatile var token: String? = null

    fun refresh() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token = it }
    }

    companion object {
        @JvmStatic
        fun reset(handler: PushMessageHandler) {
            handler.token = null
        }
    }
}
