package com.thecloseapp.close.channel.sdk

import android.app.Activity
import android.content.Context

/**
 * Stand-in for the Close chat SDK's CloseChannelController (not served): only the members the app calls.
 * It keeps the channel properties it is given and the channel it is asked to open, and reports success.
 */
class CloseChannelController private constructor() {
    val channelProperties = mutableMapOf<String, String>()

    fun storeChannelProperties(properties: Map<String, String>, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        channelProperties.putAll(properties)
        onSuccess()
    }

    /** The channel last opened (its id; null for the latest channel). */
    var openedChannel: String? = null
        private set

    fun openChannelMessagesView(activity: Activity, channelId: String?, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        openedChannel = channelId
        onSuccess()
    }

    companion object {
        private val instance = CloseChannelController()

        fun getInstance(context: Context): CloseChannelController = instance
    }
}
