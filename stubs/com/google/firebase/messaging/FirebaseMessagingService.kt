package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Stand-in for Firebase Messaging's service (not served on Maven Central): only the members the app calls.
 * As on a phone without Play services, nothing calls it: no token or message ever arrives.
 */
abstract class FirebaseMessagingService : Service() {
    /** A new push token of this install. */
    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
