package com.starlightideas.close.ui.chat

import android.content.Intent
import android.net.Uri
import app.click.ChatFragment

/**
 * Stand-in for the Close chat SDK's chat controller (not served): the actions of one chat screen. The image viewer
 * and links open as a view of their address.
 */
class ChatController(val fragment: ChatFragment) {
    fun goToImageViewer(url: String?) = openUrl(url)

    fun openUrl(url: String?) {
        if (url != null) fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
