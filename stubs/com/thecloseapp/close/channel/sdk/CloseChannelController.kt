package com.thecloseapp.close.channel.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.concurrent.thread

/**
 * Stand-in for the Close chat SDK's CloseChannelController (not served): only the members the app calls.
 * It keeps the channel properties it is given, asks the chat server (CloseApi) for the user's channels and adds the
 * event's, and opens a channel's messages in the SDK's chat screen (ChannelMessagesActivity).
 */
class CloseChannelController private constructor(private var context: Context) {
    val channelProperties = mutableMapOf<String, String>()

    fun storeChannelProperties(properties: Map<String, String>, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        channelProperties.putAll(properties)
        onSuccess()
    }

    /** The device's push token, as Firebase Messaging gave it. */
    var pushToken: String? = null
        private set

    fun registerPushToken(token: String) {
        pushToken = token
    }

    /** The channel last opened (its id; null for the latest channel). */
    var openedChannel: String? = null
        private set

    /** Opens the channel [channelId] (null: the user's latest channel) in the SDK's chat screen. */
    fun openChannelMessagesView(activity: Activity, channelId: String?, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        openedChannel = channelId
        try {
            activity.startActivity(Intent(activity, ChannelMessagesActivity::class.java).putExtra(ChannelMessagesActivity.CHANNEL_ID, channelId))
            onSuccess()
        } catch (e: RuntimeException) {
            onError(e)
        }
    }

    /** The user's channels (each {"id", "chatId"}), on a background thread; a failure goes to [onError]. */
    fun getChannels(onSuccess: (List<*>) -> Unit, onError: (Any?) -> Any?) = request(onSuccess, onError) {
        CloseApi.get(context, "channels") as List<*>
    }

    /** Adds the channel [channelId] for the user; [onSuccess] gets the added channel. */
    fun addChannel(channelId: String, onSuccess: (Any?) -> Unit, onError: (Any?) -> Any?) = request(onSuccess, onError) {
        CloseApi.post(context, "channels", mapOf("id" to channelId))
    }

    private fun <T> request(onSuccess: (T) -> Unit, onError: (Any?) -> Any?, call: () -> T) = thread {
        val result = try { call() } catch (e: Exception) { onError(e); return@thread }
        onSuccess(result)
    }

    /** When the SDK's chat screen was last left (null while one shows). */
    var fragmentTransitionStartedAt: Long? = null
        private set

    fun startFragmentTransitionTimer() {
        fragmentTransitionStartedAt = System.currentTimeMillis()
    }

    fun stopFragmentTransitionTimer() {
        fragmentTransitionStartedAt = null
    }

    companion object {
        @Volatile private var instance: CloseChannelController? = null

        fun getInstance(context: Context): CloseChannelController =
            synchronized(this) { (instance ?: CloseChannelController(context).also { instance = it }).apply { this.context = context.applicationContext } }
    }
}
