package com.thecloseapp.close.channel.sdk

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.click.ChatFragment

/** Stand-in for the Close chat SDK's channel screen (not served): hosts ChatFragment for the channel [CHANNEL_ID]. */
class ChannelMessagesActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = ChatFragment().apply { arguments = bundleOf(ChatFragment.CHANNEL_ID to intent.getStringExtra(CHANNEL_ID)) }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    companion object {
        const val CHANNEL_ID = "channel_id"
    }
}
