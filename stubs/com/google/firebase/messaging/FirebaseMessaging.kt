package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/**
 * Stand-in for Firebase Messaging (not served on Maven Central): only the members the app calls. It
 * answers as a phone without Play services: no token.
 */
class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        @JvmStatic fun getInstance(): FirebaseMessaging = FirebaseMessaging()
    }
}
