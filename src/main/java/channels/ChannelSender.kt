package channels

/** Sends one value down a channel. */
fun interface ChannelSender {
    fun send(value: Any?)
}
