package com.starlightideas.close.ui.chat

import app.click.ChatFragment

/** Stand-in for the Close chat SDK's chat controller (not served): the actions of one chat screen. */
class ChatController(val fragment: ChatFragment)
